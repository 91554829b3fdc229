/*
 * Builds an AndroidCampaignRepository whose only dependency, GetSharedDataTimestamps, is resolved
 * from the Koin scope each time the lambda runs.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val CampaignRepositoryFactory: Function2<KoinScope, KoinParameters, AndroidCampaignRepository> = { scope: KoinScope, params: KoinParameters -> AndroidCampaignRepository(scope.get(GetSharedDataTimestamps::class, null, null))
}
