package ads.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import parameter.KoinParameters
import scope.KoinScope

/**
 * The operative event policy reads from SessionRepository; the passed parameters are never
 * consulted.
 */
internal val OperativeEventRequestPolicyFactory: Function2<KoinScope, KoinParameters, GetOperativeEventRequestPolicy> = { scope: KoinScope, params: KoinParameters -> GetOperativeEventRequestPolicy(scope.get(SessionRepository::class, null, null))
}
