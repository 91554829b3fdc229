package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

/**
 * Supplies CommonGetHeaderBiddingToken from six unqualified dependencies; its timestamps, device
 * info and session lookups match GetAndroidUniversalRequestSharedDataProvider's.
 */
internal object CommonGetHeaderBiddingTokenProvider : Function2<jc.a_2, gc.a_2, CommonGetHeaderBiddingToken> {
    /**
     * The second argument is not read.
     */
    override fun invoke(p1: jc.a_2, p2: gc.a_2): CommonGetHeaderBiddingToken {
        return CommonGetHeaderBiddingToken(
            p1.e(GetByteStringId::class, null, null),
            p1.e(GetClientInfo::class, null, null),
            p1.e(GetSharedDataTimestamps::class, null, null),
            p1.e(DeviceInfoRepository::class, null, null),
            p1.e(SessionRepository::class, null, null),
            p1.e(CampaignRepository::class, null, null)
        )
    }
}
