/*
 * Creates a GetCachedAsset backed by the scope's CacheRepository and Android Context, both looked
 * up by type without a qualifier; the ParametersHolder plays no part.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object GetCachedAssetProvider : Function2<Scope, ParametersHolder, GetCachedAsset> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetCachedAsset {
        return GetCachedAsset(
            p1.get(CacheRepository::class, null, null),
            p1.get(Context::class, null, null)
        )
    }
}
