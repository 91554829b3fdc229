/*
 * Constructs an AndroidTransactionEventRepository with no arguments. Both inputs Koin passes in go
 * unused, so the registration alone decides whether callers get one shared repository or a new one
 * each time.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object AndroidTransactionEventRepositoryFactory : TwoArgFunction<KoinScope, KoinParameters, AndroidTransactionEventRepository> {
    override fun invoke(p1: KoinScope, p2: KoinParameters): AndroidTransactionEventRepository =
        AndroidTransactionEventRepository()
}
