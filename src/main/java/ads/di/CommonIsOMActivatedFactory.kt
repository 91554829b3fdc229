package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated

/** Factory for creating instances of [CommonIsOMActivated]. */
val CommonIsOMActivatedFactory: (jc.a_2, gc.a_2) -> CommonIsOMActivated =
    { scope: jc.a_2, params: gc.a_2 ->
        CommonIsOMActivated(
            scope.e(OpenMeasurementRepository::class, null, null),
        )
    }
