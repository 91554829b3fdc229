package ads.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

/**
 * Supplies GetAndroidUniversalRequestSharedData; all five dependencies are resolved without a
 * qualifier, so each gets the default declaration of its class.
 */
internal object GetAndroidUniversalRequestSharedDataProvider :
    Function2<jc.a_2, gc.a_2, GetAndroidUniversalRequestSharedData> {
    /**
     * The second argument is not read, so the result depends only on what the first yields for
     * each class.
     */
    override fun invoke(p1: jc.a_2, p2: gc.a_2): GetAndroidUniversalRequestSharedData {
        // Each argument is resolved from the scope by its class.
        return GetAndroidUniversalRequestSharedData(
            p1.e(GetSharedDataTimestamps::class, null, null),
            p1.e(SessionRepository::class, null, null),
            p1.e(DeviceInfoRepository::class, null, null),
            p1.e(GetLimitedSessionToken::class, null, null),
            p1.e(DeveloperConsentRepository::class, null, null)
        )
    }
}
