/*
 * Provides an AndroidDeveloperConsentRepository built from the DeveloperConsentDataSource that the
 * Koin scope resolves by type, with no qualifier and no parameters.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val DeveloperConsentRepositoryFactory: Function2<KoinScope, KoinParameters, AndroidDeveloperConsentRepository> = { scope: KoinScope, params: KoinParameters -> AndroidDeveloperConsentRepository(scope.get(DeveloperConsentDataSource::class, null, null))
}
