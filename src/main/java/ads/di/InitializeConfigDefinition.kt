package ads.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.functions.Function2

internal object InitializeConfigDefinition : Function2<jc.a_2, gc.a_2, InitializeStateConfigWithLoader> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): InitializeStateConfigWithLoader {
        // Builds a new InitializeStateConfigWithLoader on each call. It looks up ISDKDispatchers
        // the same way as the create and error states, and also takes the network-error state,
        // token storage and metrics sender.
        return InitializeStateConfigWithLoader(
            sdkDispatchers = p1.e(
                ISDKDispatchers::class,
                null,
                null
            ),
            initializeStateNetworkError = p1.e(
                InitializeStateNetworkError::class,
                null,
                null
            ),
            tokenStorage = p1.e(
                TokenStorage::class,
                null,
                null
            ),
            sdkMetricsSender = p1.e(
                SDKMetricsSender::class,
                null,
                null
            )
        )
    }
}
