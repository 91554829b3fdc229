/*
 * Koin factory that builds a CommonGetIsFileCache. It gives the use case the CacheRepository and
 * the SendDiagnosticEvent reporter, both resolved from the scope, and ignores the parameters.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonGetIsFileCacheProvider : (Scope, ParametersHolder) -> CommonGetIsFileCache {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetIsFileCache {
        return CommonGetIsFileCache(
            cacheRepository = scope.get<CacheRepository>(),
            sendDiagnosticEvent = scope.get<SendDiagnosticEvent>()
        )
    }
}
