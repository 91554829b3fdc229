/*
 * Builds the setPrivacy ExposedFunction for the ad player and gives it the SessionRepository from
 * the Koin scope; nothing else is resolved.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacy
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val PrivacyExposedFunctionFactory: Function2<KoinScope, KoinParameters, ExposedFunction> = { scope: KoinScope, params: KoinParameters -> setPrivacy(scope.get(SessionRepository::class, null, null))
}
