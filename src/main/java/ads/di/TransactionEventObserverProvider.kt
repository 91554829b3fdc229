/*
 * Constructs a TransactionEventObserver from six scope lookups: the payload request builder, a
 * dispatcher, the transaction event repository, the GatewayClient, a request policy and a
 * ByteStringDataSource. The dispatcher uses the same default_dispatcher qualifier as
 * OperativeEventObserverProvider. The data source uses the same iap_transaction.pb qualifier as
 * TransactionEventManagerProvider, so both consumers receive whatever that definition yields.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object TransactionEventObserverProvider : Function2<Scope, ParametersHolder, TransactionEventObserver> {
    /**
     * The request policy is the one named other_req; an unqualified GetRequestPolicy lookup could
     * resolve a different definition or none at all.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TransactionEventObserver {
        // Dispatcher, request policy and data source are looked up under named qualifiers.
        return TransactionEventObserver(
            p1.get(GetUniversalRequestForPayLoad::class, null, null),
            p1.get(CoroutineDispatcher::class, named("default_dispatcher"), null),
            p1.get(TransactionEventRepository::class, null, null),
            p1.get(GatewayClient::class, null, null),
            p1.get(GetRequestPolicy::class, named("other_req"), null),
            p1.get(ByteStringDataSource::class, named("iap_transaction.pb"), null)
        )
    }
}
