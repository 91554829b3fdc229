/*
 * Supplies AndroidSendDiagnosticEvent to the Koin container, building it from the scope's
 * DiagnosticEventRepository and GetDiagnosticEventRequest, which are passed in that order.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AndroidSendDiagnosticEventDefinition : Function2<Scope, ParametersHolder, AndroidSendDiagnosticEvent> {
  /**
   * The call-time parameters are ignored, and both dependencies are looked up without a qualifier.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AndroidSendDiagnosticEvent = AndroidSendDiagnosticEvent(
    scope.get(DiagnosticEventRepository::class, null, null),
    scope.get(GetDiagnosticEventRequest::class, null, null)
  )
}
