/*
 * Builds a DiagnosticEventRequestWorkModifier for Koin, resolving both of its constructor
 * dependencies from the calling scope by parameter type, with no named qualifier.
 */
package ads.di

import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiagnosticEventRequestWorkModifierFactory :
    (Scope, ParametersHolder) -> DiagnosticEventRequestWorkModifier {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DiagnosticEventRequestWorkModifier = DiagnosticEventRequestWorkModifier(
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
