/*
 * Builds a GetAndroidLimitedSessionToken by resolving its three constructor dependencies by type
 * from the calling Koin scope.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object LimitedSessionTokenFactory : TwoArgFunction<KoinScope, KoinParameters, GetAndroidLimitedSessionToken> {
    /**
     * The unqualified gets infer their types from their positions, so the argument order must
     * match the constructor's parameter order.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): GetAndroidLimitedSessionToken =
        GetAndroidLimitedSessionToken(
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = null, parameters = null),
            p1.get(
                qualifier = null,
                parameters = null
            )
        )
}
