package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for creating an instance of [HandleAndroidGatewayUniversalResponse].
 */
val HandleAndroidGatewayUniversalResponseFactory:
    (Scope, ParametersHolder) -> HandleAndroidGatewayUniversalResponse =
    { scope: Scope, params: ParametersHolder ->
        HandleAndroidGatewayUniversalResponse(
            scope.get(SessionRepository::class, null, null),
            scope.get(DeviceInfoRepository::class, null, null),
        )
    }
