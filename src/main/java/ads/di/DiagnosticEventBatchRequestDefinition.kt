/*
 * Returns a new GetDiagnosticEventBatchRequest each time it is invoked. It looks nothing up in the
 * scope and ignores the parameters, so it needs no other bindings.
 */
package ads.di

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object DiagnosticEventBatchRequestDefinition : (KoinScope, KoinParameters) -> GetDiagnosticEventBatchRequest {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): GetDiagnosticEventBatchRequest {
        return GetDiagnosticEventBatchRequest()
    }
}
