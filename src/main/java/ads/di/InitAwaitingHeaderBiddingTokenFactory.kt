/*
 * Creates a CommonInitAwaitingGetHeaderBiddingToken from four dependencies looked up by type in
 * the calling Koin scope, discarding the parameters holder.
 */
package ads.di

import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object InitAwaitingHeaderBiddingTokenFactory : TwoArgFunction<KoinScope, KoinParameters, CommonInitAwaitingGetHeaderBiddingToken> {
    /**
     * No qualifiers are used, so each of the four types must have exactly one matching definition
     * visible from this scope, listed in constructor order.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): CommonInitAwaitingGetHeaderBiddingToken = CommonInitAwaitingGetHeaderBiddingToken(
        p1.get(
            qualifier = null,
            parameters = null
        ), p1.get(
            qualifier = null,
            parameters = null
        ), p1.get(
            qualifier = null,
            parameters = null
        ), p1.get(qualifier = null, parameters = null)
    )
}
