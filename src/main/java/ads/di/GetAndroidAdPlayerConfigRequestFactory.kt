package ads.di

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

/** Factory for creating instances of [GetAndroidAdPlayerConfigRequest]. */
val GetAndroidAdPlayerConfigRequestFactory:
    (jc.a_2, gc.a_2) -> GetAndroidAdPlayerConfigRequest =
    { scope: jc.a_2, params: gc.a_2 ->
        GetAndroidAdPlayerConfigRequest(
            scope.e(GetUniversalRequestForPayLoad::class, null, null),
        )
    }
