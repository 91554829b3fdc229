/*
 * Delegates creation of the default NativeConfiguration to the KoinModule passed in at
 * construction, so the result is whatever that module's defaultNativeConfiguration returns. The
 * scope and the parameters go unused.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class DefaultNativeConfigurationProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, NativeConfiguration> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NativeConfiguration {
        return module.defaultNativeConfiguration()
    }
}
