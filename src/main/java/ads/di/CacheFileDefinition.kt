/*
 * Builds a new CommonCacheFile on each invoke from the CacheRepository and SendDiagnosticEvent
 * that the scope resolves by type.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CacheFileDefinition : Function2<Scope, ParametersHolder, CommonCacheFile> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CommonCacheFile {
        // Both lookups pass no qualifier and no parameters, and p2 is never read, so callers
        // cannot feed values in through it.
        return CommonCacheFile(
            cacheRepository = p1.get(
                CacheRepository::class,
                null,
                null
            ),
            getSendDiagnosticEvent = p1.get(
                SendDiagnosticEvent::class,
                null,
                null
            )
        )
    }
}
