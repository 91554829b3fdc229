package ads.di

import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

/**
 * Both dependencies resolve by parameter type from the unqualified bindings in this scope.
 */
internal object DiagnosticEventRequestWorkModifierFactory :
    (Scope, a_2) -> DiagnosticEventRequestWorkModifier {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): DiagnosticEventRequestWorkModifier = DiagnosticEventRequestWorkModifier(
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
