/*
 * Supplies an AsyncTokenStorage as a Koin definition. invoke resolves an InMemoryTokenStorage and
 * an SDKMetricsSender from the given scope, then hands both to the module's asyncTokenStorage
 * factory.
 */
package ads.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class AsyncTokenStorageDefinition(
    private val module: KoinModule
) : Function2<Scope, ParametersHolder, AsyncTokenStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AsyncTokenStorage {
        // p2 is ignored. Both lookups use no qualifier and no parameters, and they run before the
        // factory call, so a type that p1 cannot resolve fails here.
        return module.asyncTokenStorage(
            inMemoryTokenStorage = p1.get(
                InMemoryTokenStorage::class,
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
