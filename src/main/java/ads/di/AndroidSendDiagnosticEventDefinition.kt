package ads.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

/**
 * The repository comes first and the request builder second. This positional order must match the
 * AndroidSendDiagnosticEvent constructor.
 */
internal object AndroidSendDiagnosticEventDefinition : Function2<jc.a_2, gc.a_2, AndroidSendDiagnosticEvent> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): AndroidSendDiagnosticEvent = AndroidSendDiagnosticEvent(
    scope.e(DiagnosticEventRepository::class, null, null),
    scope.e(GetDiagnosticEventRequest::class, null, null)
  )
}
