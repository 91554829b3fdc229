/*
 * Koin factory that returns the ExposedFunction built by getPrivacyFsm. That function is tied to
 * the SessionRepository taken from the scope, and the parameters are not read.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyFsmExposedFunctionProvider : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return getPrivacyFsm(
            sessionRepository = scope.get<SessionRepository>()
        )
    }
}
