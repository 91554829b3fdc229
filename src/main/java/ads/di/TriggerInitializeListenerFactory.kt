/*
 * Creates a TriggerInitializeListener bound to the dispatcher registered as "main_dispatcher" in
 * the calling Koin scope.
 */
package ads.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object TriggerInitializeListenerFactory : TwoArgFunction<KoinScope, KoinParameters, TriggerInitializeListener> {
    /**
     * The named qualifier selects one particular dispatcher registration. If no definition carries
     * that exact name, Koin's lookup fails.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): TriggerInitializeListener =
        TriggerInitializeListener(
            p1.get(
                qualifier = NamedQualifier("main_dispatcher"),
                parameters = null
            )
        )
}
