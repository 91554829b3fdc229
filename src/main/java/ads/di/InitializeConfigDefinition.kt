/*
 * Assembles the InitializeStateConfigWithLoader initialization step from four dependencies
 * resolved from the scope: the SDK dispatchers, the InitializeStateNetworkError step, token
 * storage and the metrics sender. Each is fetched by type alone and passed by name, so the order
 * of the named arguments does not change which parameter receives which value.
 */
package ads.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeConfigDefinition : Function2<Scope, ParametersHolder, InitializeStateConfigWithLoader> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateConfigWithLoader {
        // The four get calls run in the written order before the constructor. If any type cannot
        // be resolved, Koin throws, and the types after it are never looked up. p2 is never read.
        return InitializeStateConfigWithLoader(
            sdkDispatchers = p1.get(
                ISDKDispatchers::class,
                null,
                null
            ),
            initializeStateNetworkError = p1.get(
                InitializeStateNetworkError::class,
                null,
                null
            ),
            tokenStorage = p1.get(
                TokenStorage::class,
                null,
                null
            ),
            sdkMetricsSender = p1.get(
                SDKMetricsSender::class,
                null,
                null
            )
        )
    }
}
