package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken

/** Factory for creating instances of [getSessionToken] exposed function. */
val SessionTokenExposedFunctionGetter: (jc.a_2, gc.a_2) -> ExposedFunction =
    { scope: jc.a_2, params: gc.a_2 ->
        getSessionToken(
            scope.e(SessionRepository::class, null, null),
        )
    }
