/*
 * Koin factory that builds an AndroidOmFinishSession. On every invocation it resolves the
 * OpenMeasurementRepository and SendDiagnosticEvent from the scope, and it never reads the
 * parameters holder.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidOmFinishSessionProvider : (Scope, ParametersHolder) -> AndroidOmFinishSession {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmFinishSession {
        return AndroidOmFinishSession(
            openMeasurementRepository = scope.get<OpenMeasurementRepository>(),
            sendDiagnosticEvent = scope.get<SendDiagnosticEvent>()
        )
    }
}
