package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import hc.c_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies TransactionEventObserver. The "iap_transaction.pb" qualifier must match
 * TransactionEventManagerProvider's so both resolve the same ByteStringDataSource declaration.
 */
internal object TransactionEventObserverProvider : Function2<jc.a_2, gc.a_2, TransactionEventObserver> {
    /**
     * The dispatcher name matches OperativeEventObserverProvider's, so both observers resolve the
     * same dispatcher declaration.
     */
    override fun invoke(p1: jc.a_2, p2: gc.a_2): TransactionEventObserver {
        // Dispatcher, request policy and data source are looked up under named qualifiers.
        return TransactionEventObserver(
            p1.e(GetUniversalRequestForPayLoad::class, null, null),
            p1.e(CoroutineDispatcher::class, c_2("default_dispatcher"), null),
            p1.e(TransactionEventRepository::class, null, null),
            p1.e(GatewayClient::class, null, null),
            p1.e(GetRequestPolicy::class, c_2("other_req"), null),
            p1.e(ByteStringDataSource::class, c_2("iap_transaction.pb"), null)
        )
    }
}
