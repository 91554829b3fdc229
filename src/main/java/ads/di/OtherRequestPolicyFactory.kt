/*
 * Builds a GetOtherRequestPolicy over the scope's SessionRepository, with the same shape as the ad
 * and operative-event request policy factories.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val OtherRequestPolicyFactory: Function2<KoinScope, KoinParameters, GetOtherRequestPolicy> = { scope: KoinScope, params: KoinParameters -> GetOtherRequestPolicy(scope.get(SessionRepository::class, null, null))
}
