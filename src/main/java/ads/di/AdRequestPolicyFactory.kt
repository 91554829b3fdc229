/*
 * Creates a GetAdRequestPolicy backed by the scope's SessionRepository, as a lambda that can be
 * registered as a Koin definition.
 */
package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

/**
 * The SessionRepository is looked up by its type alone, with no qualifier.
 */
internal val AdRequestPolicyFactory: Function2<KoinScope, KoinParameters, GetAdRequestPolicy> = { scope: KoinScope, params: KoinParameters -> GetAdRequestPolicy(scope.get(SessionRepository::class, null, null))
}
