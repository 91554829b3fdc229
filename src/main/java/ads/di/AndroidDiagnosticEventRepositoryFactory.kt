package ads.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [AndroidDiagnosticEventRepository]. */
val AndroidDiagnosticEventRepositoryFactory:
    (Scope, ParametersHolder) -> AndroidDiagnosticEventRepository =
    { _: Scope, _: ParametersHolder ->
        AndroidDiagnosticEventRepository()
    }
