package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [CommonIsOMActivated]. */
val CommonIsOMActivatedFactory: (Scope, ParametersHolder) -> CommonIsOMActivated =
    { scope: Scope, params: ParametersHolder ->
        CommonIsOMActivated(
            scope.get(OpenMeasurementRepository::class, null, null),
        )
    }
