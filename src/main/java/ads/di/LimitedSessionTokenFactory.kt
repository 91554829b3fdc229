package ads.di

import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import gc.KoinParameters
import jc.KoinScope
import na.TwoArgFunction

object LimitedSessionTokenFactory : TwoArgFunction<KoinScope, KoinParameters, GetAndroidLimitedSessionToken> {
    /**
     * Three unnamed lookups, each resolved by the matching constructor parameter type; each type
     * needs one unnamed binding, and caller parameters are ignored.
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
