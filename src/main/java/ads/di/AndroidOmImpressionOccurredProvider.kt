/*
 * Koin factory that builds an AndroidOmImpressionOccurred. It pulls the OpenMeasurementRepository
 * and SendDiagnosticEvent from the scope and ignores the parameters holder.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidOmImpressionOccurredProvider : (Scope, ParametersHolder) -> AndroidOmImpressionOccurred {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmImpressionOccurred {
        // The dependencies are looked up afresh on each call, so their lifetimes are set by how
        // they are bound.
        return AndroidOmImpressionOccurred(
            openMeasurementRepository = scope.get<OpenMeasurementRepository>(),
            sendDiagnosticEvent = scope.get<SendDiagnosticEvent>()
        )
    }
}
