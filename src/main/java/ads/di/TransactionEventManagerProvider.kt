/*
 * Builds a TransactionEventManager from six scope lookups: a coroutine scope, the StoreMonitor,
 * the transaction data and request builders, the transaction event repository and a
 * ByteStringDataSource. Two lookups are qualified: the scope bound as transaction_scope, and the
 * data source bound as iap_transaction.pb. TransactionEventObserverProvider requests its data
 * source under that same name.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object TransactionEventManagerProvider : Function2<Scope, ParametersHolder, TransactionEventManager> {
    /**
     * Argument order must follow the constructor. Changing either qualifier string makes Koin look
     * for a different definition, and the lookup fails if none is declared under that name.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TransactionEventManager {
        // The scope and the data source are looked up under named qualifiers.
        return TransactionEventManager(
            p1.get(CoroutineScope::class, named("transaction_scope"), null),
            p1.get(StoreMonitor::class, null, null),
            p1.get(GetTransactionData::class, null, null),
            p1.get(GetTransactionRequest::class, null, null),
            p1.get(TransactionEventRepository::class, null, null),
            p1.get(ByteStringDataSource::class, named("iap_transaction.pb"), null)
        )
    }
}
