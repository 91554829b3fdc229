package ads.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [AlternativeFlowReader]. */
val AlternativeFlowReaderFactory: (Scope, ParametersHolder) -> AlternativeFlowReader = {
        scope: Scope,
        params: ParametersHolder ->
    AlternativeFlowReader(
        scope.get(ConfigurationReader::class, null, null),
        scope.get(SessionRepository::class, null, null),
    )
}
