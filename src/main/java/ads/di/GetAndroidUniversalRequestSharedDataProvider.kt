/*
 * Assembles GetAndroidUniversalRequestSharedData from five dependencies found in the requesting
 * Koin scope: shared-data timestamps, session, device info, limited session token and developer
 * consent. None is qualified and no call parameters are read, so every invocation resolves the
 * same definitions from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object GetAndroidUniversalRequestSharedDataProvider :
    Function2<Scope, ParametersHolder, GetAndroidUniversalRequestSharedData> {
    /**
     * The argument list is positional and must follow the constructor's order; a missing
     * definition makes the lookup fail before anything is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAndroidUniversalRequestSharedData {
        // Each argument is resolved from the scope by its class.
        return GetAndroidUniversalRequestSharedData(
            p1.get(GetSharedDataTimestamps::class, null, null),
            p1.get(SessionRepository::class, null, null),
            p1.get(DeviceInfoRepository::class, null, null),
            p1.get(GetLimitedSessionToken::class, null, null),
            p1.get(DeveloperConsentRepository::class, null, null)
        )
    }
}
