/*
 * Builds GetDiagnosticEventRequest from the scope's GetSharedDataTimestamps, which is looked up
 * without a qualifier.
 */
package ads.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DiagnosticEventRequestDefinition : Function2<Scope, ParametersHolder, GetDiagnosticEventRequest> {
  /**
   * The parameters holder is unused, so each invoke depends only on what the scope resolves.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): GetDiagnosticEventRequest = GetDiagnosticEventRequest(
    scope.get(GetSharedDataTimestamps::class, null, null)
  )
}
