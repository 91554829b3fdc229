package ads.di

import com.unity3d.ads.core.domain.CommonAwaitInitialization
import gc.KoinParameters
import jc.KoinScope
import na.TwoArgFunction

object AwaitInitializationFactory : TwoArgFunction<KoinScope, KoinParameters, CommonAwaitInitialization> {
    /**
     * Its one dependency comes from the unnamed binding for the constructor's parameter type.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): CommonAwaitInitialization =
        CommonAwaitInitialization(
            p1.get(
                qualifier = null,
                parameters = null
            )
        )
}
