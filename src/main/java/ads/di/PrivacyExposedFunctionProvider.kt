/*
 * Koin factory that returns the ExposedFunction produced by getPrivacy. It binds that function to
 * the SessionRepository resolved from the scope and ignores the parameters.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacy

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyExposedFunctionProvider : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return getPrivacy(
            sessionRepository = scope.get<SessionRepository>()
        )
    }
}
