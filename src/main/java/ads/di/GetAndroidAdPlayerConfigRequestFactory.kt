package ads.di

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [GetAndroidAdPlayerConfigRequest]. */
val GetAndroidAdPlayerConfigRequestFactory:
    (Scope, ParametersHolder) -> GetAndroidAdPlayerConfigRequest =
    { scope: Scope, params: ParametersHolder ->
        GetAndroidAdPlayerConfigRequest(
            scope.get(GetUniversalRequestForPayLoad::class, null, null),
        )
    }
