/*
 * Creates a CommonSetInitializationState over the scope's SessionRepository, resolved by type with
 * no qualifier and no parameters.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val SetInitializationStateFactory: Function2<KoinScope, KoinParameters, CommonSetInitializationState> = { scope: KoinScope, params: KoinParameters -> CommonSetInitializationState(scope.get(SessionRepository::class, null, null))
}
