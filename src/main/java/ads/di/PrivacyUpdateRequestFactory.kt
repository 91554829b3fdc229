package ads.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [GetPrivacyUpdateRequest]. */
val PrivacyUpdateRequestFactory: (Scope, ParametersHolder) -> GetPrivacyUpdateRequest = {
        scope: Scope,
        params: ParametersHolder,
    ->
    GetPrivacyUpdateRequest(
        scope.get(GetUniversalRequestForPayLoad::class, null, null),
    )
}
