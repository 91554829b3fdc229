package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [getSessionToken] exposed function. */
val SessionTokenExposedFunctionGetter: (Scope, ParametersHolder) -> ExposedFunction =
    { scope: Scope, params: ParametersHolder ->
        getSessionToken(
            scope.get(SessionRepository::class, null, null),
        )
    }
