/*
 * Hands Koin an InitializeStateLoadCache built around the ISDKDispatchers found in the calling
 * scope. That dispatcher set is its only dependency, and the parameters are ignored.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeStateLoadCacheProvider : Function2<Scope, ParametersHolder, InitializeStateLoadCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateLoadCache {
        return InitializeStateLoadCache(
            p1.get(ISDKDispatchers::class, null, null)
        )
    }
}
