package ads.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent

/**
 * This depends on the SendDiagnosticEvent type rather than AndroidSendDiagnosticEvent, so whatever
 * scope yields for that type is used.
 */
internal object WebViewErrorDiagnosticsDefinition : Function2<jc.a_2, gc.a_2, AndroidSendWebViewClientErrorDiagnostics> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): AndroidSendWebViewClientErrorDiagnostics = AndroidSendWebViewClientErrorDiagnostics(
    scope.e(SendDiagnosticEvent::class, null, null)
  )
}
