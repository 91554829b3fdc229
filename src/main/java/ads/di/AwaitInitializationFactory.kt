/*
 * Wraps one dependency, resolved by type from the Koin scope, in a CommonAwaitInitialization. Any
 * parameters supplied at lookup time are discarded.
 */
package ads.di

import com.unity3d.ads.core.domain.CommonAwaitInitialization
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object AwaitInitializationFactory : TwoArgFunction<KoinScope, KoinParameters, CommonAwaitInitialization> {
    /**
     * The argument's type comes from the constructor signature, so changing that signature changes
     * what Koin looks up here.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): CommonAwaitInitialization =
        CommonAwaitInitialization(
            p1.get(
                qualifier = null,
                parameters = null
            )
        )
}
