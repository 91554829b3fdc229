package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

/**
 * Supplies InitializeStateLoadWeb, which takes the InitializeStateNetworkError step as a
 * dependency alongside the dispatchers and HttpClient, all unqualified.
 */
internal object InitializeStateLoadWebProvider : Function2<jc.a_2, gc.a_2, InitializeStateLoadWeb> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): InitializeStateLoadWeb {
        return InitializeStateLoadWeb(
            p1.e(ISDKDispatchers::class, null, null),
            p1.e(InitializeStateNetworkError::class, null, null),
            p1.e(HttpClient::class, null, null)
        )
    }
}
