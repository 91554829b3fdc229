package ads.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository

/** Factory for creating instances of [AndroidLegacyUserConsentRepository]. */
val AndroidLegacyUserConsentRepositoryFactory:
    (jc.a_2, gc.a_2) -> AndroidLegacyUserConsentRepository =
    { scope: jc.a_2, params: gc.a_2 ->
        AndroidLegacyUserConsentRepository(
            scope.e(LegacyUserConsentDataSource::class, null, null),
        )
    }
