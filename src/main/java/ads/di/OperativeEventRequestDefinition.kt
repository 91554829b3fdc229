package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import kotlin.jvm.functions.Function2

internal object OperativeEventRequestDefinition : Function2<jc.a_2, gc.a_2, GetOperativeEventRequest> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): GetOperativeEventRequest {
        // Supplies the GetOperativeEventRequest that OperativeEventApiDefinition looks up. It is
        // built from the byte string id source and the device info, session and campaign
        // repositories.
        return GetOperativeEventRequest(
            getByteStringId = p1.e(
                GetByteStringId::class,
                null,
                null
            ),
            deviceInfoRepository = p1.e(
                DeviceInfoRepository::class,
                null,
                null
            ),
            sessionRepository = p1.e(
                SessionRepository::class,
                null,
                null
            ),
            campaignRepository = p1.e(
                CampaignRepository::class,
                null,
                null
            )
        )
    }
}
