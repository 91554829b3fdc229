package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [getAllowedPii] exposed function. */
val AllowedPiiExposedFunctionGetter: (Scope, ParametersHolder) -> ExposedFunction =
    { scope: Scope, params: ParametersHolder ->
        getAllowedPii(
            scope.get(DeviceInfoRepository::class, null, null),
        )
    }
