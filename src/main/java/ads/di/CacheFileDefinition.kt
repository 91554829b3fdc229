package ads.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function2

internal object CacheFileDefinition : Function2<jc.a_2, gc.a_2, CommonCacheFile> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): CommonCacheFile {
        // Builds CommonCacheFile from the cache repository and the diagnostic event sender, the
        // same sender type ShowDefinition looks up.
        return CommonCacheFile(
            cacheRepository = p1.e(
                CacheRepository::class,
                null,
                null
            ),
            getSendDiagnosticEvent = p1.e(
                SendDiagnosticEvent::class,
                null,
                null
            )
        )
    }
}
