package ads.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

/**
 * Building the request needs only GetSharedDataTimestamps from scope.
 */
internal object DiagnosticEventRequestDefinition : Function2<jc.a_2, gc.a_2, GetDiagnosticEventRequest> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): GetDiagnosticEventRequest = GetDiagnosticEventRequest(
    scope.e(GetSharedDataTimestamps::class, null, null)
  )
}
