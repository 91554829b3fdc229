/*
 * Constructs a TriggerAndroidInitializationCompletedRequest from four scope dependencies. Only the
 * second one is named, and it is looked up under "init_req".
 */
package ads.di

import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object TriggerInitCompletedRequestFactory : TwoArgFunction<KoinScope, KoinParameters, TriggerAndroidInitializationCompletedRequest> {
    /**
     * The "init_req" qualifier distinguishes that argument from any other definition of the same
     * type. The unqualified ones resolve by type in constructor order, and a missing name makes
     * the lookup throw.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): TriggerAndroidInitializationCompletedRequest =
        TriggerAndroidInitializationCompletedRequest(
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = NamedQualifier("init_req"), parameters = null),
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = null, parameters = null)
        )
}
