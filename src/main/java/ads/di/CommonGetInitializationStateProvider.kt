/*
 * Koin factory that builds a CommonGetInitializationState around the SessionRepository resolved
 * from the scope. The parameters holder is ignored.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonGetInitializationStateProvider : (Scope, ParametersHolder) -> CommonGetInitializationState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetInitializationState {
        // The SessionRepository is fetched on every invocation rather than cached here.
        return CommonGetInitializationState(
            sessionRepository = scope.get<SessionRepository>()
        )
    }
}
