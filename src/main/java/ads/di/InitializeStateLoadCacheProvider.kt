package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

/**
 * Supplies InitializeStateLoadCache with the unqualified ISDKDispatchers as its only dependency.
 */
internal object InitializeStateLoadCacheProvider : Function2<jc.a_2, gc.a_2, InitializeStateLoadCache> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): InitializeStateLoadCache {
        return InitializeStateLoadCache(
            p1.e(ISDKDispatchers::class, null, null)
        )
    }
}
