/*
 * Assembles a LegacyLoadUseCase from seven dependencies resolved in the scope and ignores the Koin
 * parameters. Only the dispatcher lookup is qualified and needs a CoroutineDispatcher registered
 * as "main_dispatcher". The other six resolve by type alone, so each needs an unqualified binding.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope

import kotlinx.coroutines.CoroutineDispatcher

internal object LegacyLoadUseCaseDefinition : (KoinScope, KoinParameters) -> LegacyLoadUseCase {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): LegacyLoadUseCase {
        // The arguments are positional, so these lookups must stay in the same order as the
        // constructor's parameters.
        return LegacyLoadUseCase(
            scope.get(CoroutineDispatcher::class, NamedQualifier("main_dispatcher"), null),
            scope.get(Load::class, null, null),
            scope.get(SendDiagnosticEvent::class, null, null),
            scope.get(GetInitializationState::class, null, null),
            scope.get(AwaitInitialization::class, null, null),
            scope.get(SessionRepository::class, null, null),
            scope.get(AdRepository::class, null, null)
        )
    }
}
