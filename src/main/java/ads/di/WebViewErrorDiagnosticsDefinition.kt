/*
 * Creates AndroidSendWebViewClientErrorDiagnostics, giving it the scope's SendDiagnosticEvent as
 * its only dependency.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object WebViewErrorDiagnosticsDefinition : Function2<Scope, ParametersHolder, AndroidSendWebViewClientErrorDiagnostics> {
  /**
   * The lookup asks for the SendDiagnosticEvent type unqualified. It therefore gets whatever
   * implementation the scope binds to that type, and the parameters are ignored.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AndroidSendWebViewClientErrorDiagnostics = AndroidSendWebViewClientErrorDiagnostics(
    scope.get(SendDiagnosticEvent::class, null, null)
  )
}
