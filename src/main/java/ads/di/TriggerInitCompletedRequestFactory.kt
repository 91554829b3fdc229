package ads.di

import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import gc.KoinParameters
import hc.NamedQualifier
import jc.KoinScope
import na.TwoArgFunction

object TriggerInitCompletedRequestFactory : TwoArgFunction<KoinScope, KoinParameters, TriggerAndroidInitializationCompletedRequest> {
    /**
     * Only the second argument uses the "init_req" name; reordering arguments moves the named
     * lookup, while the others resolve by type alone.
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
