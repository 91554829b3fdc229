package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii

/** Factory for creating instances of [setAllowedPii] exposed function. */
val AllowedPiiExposedFunctionSetter: (jc.a_2, gc.a_2) -> ExposedFunction =
    { scope: jc.a_2, params: gc.a_2 ->
        setAllowedPii(
            scope.e(DeviceInfoRepository::class, null, null),
        )
    }
