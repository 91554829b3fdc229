/*
 * Builds a LegacyShowUseCase for Koin from seven dependencies resolved in the calling scope, and
 * only the first is picked by a named qualifier.
 */
package ads.di

import com.unity3d.ads.core.domain.LegacyShowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object LegacyShowUseCaseFactory : (Scope, ParametersHolder) -> LegacyShowUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LegacyShowUseCase = LegacyShowUseCase(
        scope.get(qualifier = StringQualifier("main_dispatcher")),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
