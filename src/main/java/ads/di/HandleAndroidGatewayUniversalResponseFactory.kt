package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse

/**
 * Factory for creating an instance of [HandleAndroidGatewayUniversalResponse].
 */
val HandleAndroidGatewayUniversalResponseFactory:
    (jc.a_2, gc.a_2) -> HandleAndroidGatewayUniversalResponse =
    { scope: jc.a_2, params: gc.a_2 ->
        HandleAndroidGatewayUniversalResponse(
            scope.e(SessionRepository::class, null, null),
            scope.e(DeviceInfoRepository::class, null, null),
        )
    }
