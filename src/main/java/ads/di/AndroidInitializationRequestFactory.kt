/*
 * Builds a GetAndroidInitializationRequest for the Koin container by resolving all five of its
 * constructor arguments from the calling scope. The parameters holder is ignored.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object AndroidInitializationRequestFactory : TwoArgFunction<KoinScope, KoinParameters, GetAndroidInitializationRequest> {
    /**
     * Each unqualified get infers its type from its argument position, so these calls must stay in
     * the same order as the constructor's parameters.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): GetAndroidInitializationRequest =
        GetAndroidInitializationRequest(
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = null, parameters = null), p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = null, parameters = null),
            p1.get(qualifier = null, parameters = null)
        )
}
