package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import hc.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies TransactionEventManager; its coroutine scope comes from the "transaction_scope"
 * declaration, not an unqualified one.
 */
internal object TransactionEventManagerProvider : Function2<jc.a_2, gc.a_2, TransactionEventManager> {
    /**
     * The data source qualifier matches TransactionEventObserverProvider's, so manager and
     * observer resolve the same ByteStringDataSource declaration.
     */
    override fun invoke(p1: jc.a_2, p2: gc.a_2): TransactionEventManager {
        // The scope and the data source are looked up under named qualifiers.
        return TransactionEventManager(
            p1.e(CoroutineScope::class, c_2("transaction_scope"), null),
            p1.e(StoreMonitor::class, null, null),
            p1.e(GetTransactionData::class, null, null),
            p1.e(GetTransactionRequest::class, null, null),
            p1.e(TransactionEventRepository::class, null, null),
            p1.e(ByteStringDataSource::class, c_2("iap_transaction.pb"), null)
        )
    }
}
