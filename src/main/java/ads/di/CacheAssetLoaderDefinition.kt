/*
 * Supplies the ad cache asset loader by passing the scope's unqualified Context to
 * provideGetAdCacheAssetLoader.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CacheAssetLoaderDefinition : Function2<Scope, ParametersHolder, GetAdAssetLoader> {
  /**
   * The call-time parameters are not read.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): GetAdAssetLoader = provideGetAdCacheAssetLoader(
    scope.get(Context::class, null, null)
  )
}
