package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [setAllowedPii] exposed function. */
val AllowedPiiExposedFunctionSetter: (Scope, ParametersHolder) -> ExposedFunction =
    { scope: Scope, params: ParametersHolder ->
        setAllowedPii(
            scope.get(DeviceInfoRepository::class, null, null),
        )
    }
