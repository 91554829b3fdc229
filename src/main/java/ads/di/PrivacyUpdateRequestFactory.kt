package ads.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

/** Factory for creating instances of [GetPrivacyUpdateRequest]. */
val PrivacyUpdateRequestFactory: (jc.a_2, gc.a_2) -> GetPrivacyUpdateRequest = {
        scope: jc.a_2,
        params: gc.a_2,
    ->
    GetPrivacyUpdateRequest(
        scope.e(GetUniversalRequestForPayLoad::class, null, null),
    )
}
