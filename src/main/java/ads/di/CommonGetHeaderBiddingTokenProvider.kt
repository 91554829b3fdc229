/*
 * Constructs a CommonGetHeaderBiddingToken when Koin asks for one, pulling six collaborators from
 * the requesting scope by type, with no qualifier and no parameters. The ParametersHolder is never
 * read, so a caller cannot override any of these dependencies at injection time.
 */
package ads.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CommonGetHeaderBiddingTokenProvider : Function2<Scope, ParametersHolder, CommonGetHeaderBiddingToken> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CommonGetHeaderBiddingToken {
        // Arguments are positional and must stay in the constructor's order; each lookup throws if
        // its type has no definition in the scope.
        return CommonGetHeaderBiddingToken(
            p1.get(GetByteStringId::class, null, null),
            p1.get(GetClientInfo::class, null, null),
            p1.get(GetSharedDataTimestamps::class, null, null),
            p1.get(DeviceInfoRepository::class, null, null),
            p1.get(SessionRepository::class, null, null),
            p1.get(CampaignRepository::class, null, null)
        )
    }
}
