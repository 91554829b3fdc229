package ads.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.functions.Function2

internal class AsyncTokenStorageDefinition(
    private val module: KoinModule
) : Function2<jc.a_2, gc.a_2, AsyncTokenStorage> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): AsyncTokenStorage {
        // Construction goes through the module's asyncTokenStorage; this definition only looks up
        // the in-memory token storage and the metrics sender it passes in.
        return module.asyncTokenStorage(
            inMemoryTokenStorage = p1.e(
                InMemoryTokenStorage::class,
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
