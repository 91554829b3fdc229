/*
 * Produces a GetOperativeEventRequestPolicy tied to the SessionRepository resolved from the
 * current Koin scope. The policy receives no other inputs here.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val OperativeEventRequestPolicyFactory: Function2<KoinScope, KoinParameters, GetOperativeEventRequestPolicy> = { scope: KoinScope, params: KoinParameters -> GetOperativeEventRequestPolicy(scope.get(SessionRepository::class, null, null))
}
