package ads.di

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset

/**
 * Supplies GetCachedAsset from the unqualified CacheRepository and the Android Context.
 */
internal object GetCachedAssetProvider : Function2<jc.a_2, gc.a_2, GetCachedAsset> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): GetCachedAsset {
        return GetCachedAsset(
            p1.e(CacheRepository::class, null, null),
            p1.e(Context::class, null, null)
        )
    }
}
