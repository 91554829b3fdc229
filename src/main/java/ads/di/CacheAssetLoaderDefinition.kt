package ads.di

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader

/**
 * Only the Context comes from scope. The loader itself is produced by
 * provideGetAdCacheAssetLoader.
 */
internal object CacheAssetLoaderDefinition : Function2<jc.a_2, gc.a_2, GetAdAssetLoader> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): GetAdAssetLoader = provideGetAdCacheAssetLoader(
    scope.e(Context::class, null, null)
  )
}
