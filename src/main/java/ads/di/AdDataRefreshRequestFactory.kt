/*
 * Supplies a Koin definition lambda that assembles a GetAndroidAdDataRefreshRequest from four
 * dependencies taken from the resolving scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

/**
 * Lookups run each time the lambda is invoked, not when this value is defined. If any of the four
 * types has no binding in the scope, Koin throws before the constructor is called.
 */
internal val AdDataRefreshRequestFactory: Function2<KoinScope, KoinParameters, GetAndroidAdDataRefreshRequest> = { scope: KoinScope, params: KoinParameters -> GetAndroidAdDataRefreshRequest(scope.get(GetUniversalRequestForPayLoad::class, null, null), scope.get(SessionRepository::class, null, null), scope.get(DeviceInfoRepository::class, null, null), scope.get(CampaignRepository::class, null, null))
}
