package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader

/**
 * This uses the same Context-only lookup as CacheAssetLoaderDefinition, but builds the WebView
 * variant through provideGetWebViewCacheAssetLoader.
 */
internal object WebViewCacheAssetLoaderDefinition : Function2<jc.a_2, gc.a_2, GetWebViewCacheAssetLoader> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): GetWebViewCacheAssetLoader = provideGetWebViewCacheAssetLoader(
    scope.e(Context::class, null, null)
  )
}
