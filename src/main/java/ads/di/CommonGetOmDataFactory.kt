package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [CommonGetOmData]. */
val CommonGetOmDataFactory: (Scope, ParametersHolder) -> CommonGetOmData =
    { scope: Scope, params: ParametersHolder ->
        CommonGetOmData(
            scope.get(OpenMeasurementRepository::class, null, null),
        )
    }
