package ads.di

import com.unity3d.services.core.di.KoinModule
import v9.z1_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Delegates to the held KoinModule's defaultNativeConfiguration; neither argument is read.
 */
internal class DefaultNativeConfigurationProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, z1_2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): z1_2 {
        return module.defaultNativeConfiguration()
    }
}
