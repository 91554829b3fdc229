/*
 * Instantiates an OperativeEventRepository without touching the Koin scope or the parameters,
 * leaving sharing and lifetime to the registration.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object OperativeEventRepositoryFactory : TwoArgFunction<KoinScope, KoinParameters, OperativeEventRepository> {
    override fun invoke(p1: KoinScope, p2: KoinParameters): OperativeEventRepository =
        OperativeEventRepository()
}
