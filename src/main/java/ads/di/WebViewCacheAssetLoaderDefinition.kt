/*
 * Supplies GetWebViewCacheAssetLoader by passing the scope's unqualified Context to
 * provideGetWebViewCacheAssetLoader.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object WebViewCacheAssetLoaderDefinition : Function2<Scope, ParametersHolder, GetWebViewCacheAssetLoader> {
  /**
   * The call-time parameters are not read. Unlike CacheAssetLoaderDefinition, this produces the
   * web view variant of the loader.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): GetWebViewCacheAssetLoader = provideGetWebViewCacheAssetLoader(
    scope.get(Context::class, null, null)
  )
}
