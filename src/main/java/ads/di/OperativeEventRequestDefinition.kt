/*
 * Builds GetOperativeEventRequest from four dependencies resolved from the scope: a
 * GetByteStringId and the device info, session and campaign repositories. All four are looked up
 * by type with no qualifier or parameters, and p2 is never read.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OperativeEventRequestDefinition : Function2<Scope, ParametersHolder, GetOperativeEventRequest> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetOperativeEventRequest {
        // The get calls run top to bottom before the constructor. So if, for example,
        // SessionRepository has no binding, the lookup throws after GetByteStringId and
        // DeviceInfoRepository resolve, and CampaignRepository is never requested.
        return GetOperativeEventRequest(
            getByteStringId = p1.get(
                GetByteStringId::class,
                null,
                null
            ),
            deviceInfoRepository = p1.get(
                DeviceInfoRepository::class,
                null,
                null
            ),
            sessionRepository = p1.get(
                SessionRepository::class,
                null,
                null
            ),
            campaignRepository = p1.get(
                CampaignRepository::class,
                null,
                null
            )
        )
    }
}
