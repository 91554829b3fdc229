package ads.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [AndroidLegacyUserConsentRepository]. */
val AndroidLegacyUserConsentRepositoryFactory:
    (Scope, ParametersHolder) -> AndroidLegacyUserConsentRepository =
    { scope: Scope, params: ParametersHolder ->
        AndroidLegacyUserConsentRepository(
            scope.get(LegacyUserConsentDataSource::class, null, null),
        )
    }
