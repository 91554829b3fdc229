/*
 * Koin factory that returns the ExposedFunction built by setPrivacyFsm. It wires that function to
 * the SessionRepository from the scope and ignores the parameters.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPrivacyFsmExposedFunctionProvider : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return setPrivacyFsm(
            sessionRepository = scope.get<SessionRepository>()
        )
    }
}
