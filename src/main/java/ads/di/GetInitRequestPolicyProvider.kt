/*
 * Koin factory that builds a GetInitRequestPolicy from the SessionRepository in the scope. It
 * reads no parameters.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetInitRequestPolicyProvider : (Scope, ParametersHolder) -> GetInitRequestPolicy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetInitRequestPolicy {
        // The repository is resolved on each call.
        return GetInitRequestPolicy(
            sessionRepository = scope.get<SessionRepository>()
        )
    }
}
