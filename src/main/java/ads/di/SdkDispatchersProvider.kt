package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Delegates to the held KoinModule's sdkDispatchers; neither argument is read.
 */
internal class SdkDispatchersProvider(private val module: KoinModule) : Function2<jc.a_2, gc.a_2, ISDKDispatchers> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ISDKDispatchers {
        return module.sdkDispatchers()
    }
}
