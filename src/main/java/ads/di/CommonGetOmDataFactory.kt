package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData

/** Factory for creating instances of [CommonGetOmData]. */
val CommonGetOmDataFactory: (jc.a_2, gc.a_2) -> CommonGetOmData =
    { scope: jc.a_2, params: gc.a_2 ->
        CommonGetOmData(
            scope.e(OpenMeasurementRepository::class, null, null),
        )
    }
