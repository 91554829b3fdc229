package ads.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

/** Factory for creating instances of [AlternativeFlowReader]. */
val AlternativeFlowReaderFactory: (jc.a_2, gc.a_2) -> AlternativeFlowReader = {
        scope: jc.a_2,
        params: gc.a_2 ->
    AlternativeFlowReader(
        scope.e(ConfigurationReader::class, null, null),
        scope.e(SessionRepository::class, null, null),
    )
}
