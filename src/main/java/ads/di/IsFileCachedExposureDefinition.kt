package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached

import parameter.KoinParameters
import scope.KoinScope

internal object IsFileCachedExposureDefinition : (KoinScope, KoinParameters) -> ExposedFunction {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): ExposedFunction {
        // Wraps the file-cache lookup as an ExposedFunction; parameters passed at resolution are
        // ignored.
        return isFileCached(scope.get(GetIsFileCache::class, null, null))
    }
}
