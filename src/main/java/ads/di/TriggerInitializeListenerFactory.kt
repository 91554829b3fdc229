package ads.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import gc.KoinParameters
import hc.NamedQualifier
import jc.KoinScope
import na.TwoArgFunction

object TriggerInitializeListenerFactory : TwoArgFunction<KoinScope, KoinParameters, TriggerInitializeListener> {
    /**
     * Uses the main dispatcher binding, not the IO dispatcher that other factories here request.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): TriggerInitializeListener =
        TriggerInitializeListener(
            p1.get(
                qualifier = NamedQualifier("main_dispatcher"),
                parameters = null
            )
        )
}
