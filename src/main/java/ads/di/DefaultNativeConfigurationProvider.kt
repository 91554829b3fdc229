package ads.di

import com.unity3d.services.core.di.KoinModule
import v9.z1_2

/**
 * Delegates to the held KoinModule's defaultNativeConfiguration; neither argument is read.
 */
internal class DefaultNativeConfigurationProvider(private val module: KoinModule) : Function2<jc.a_2, gc.a_2, z1_2> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): z1_2 {
        return module.defaultNativeConfiguration()
    }
}
