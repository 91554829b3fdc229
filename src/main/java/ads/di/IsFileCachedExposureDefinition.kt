/*
 * Wraps the scope's GetIsFileCache use case in an ExposedFunction through isFileCached and returns
 * that function. The parameters holder is unused, so GetIsFileCache must be bound in the scope.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object IsFileCachedExposureDefinition : (KoinScope, KoinParameters) -> ExposedFunction {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): ExposedFunction {
        return isFileCached(scope.get(GetIsFileCache::class, null, null))
    }
}
