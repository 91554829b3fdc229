/*
 * Koin factory that asks the KoinModule's gatewayDataStore to create the DataStore<Auid>. It
 * supplies the Context and the dispatcher qualified "io_dispatcher", both resolved from the scope.
 */
package ads.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.services.core.di.KoinModule

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import unnamed.Auid

internal class GatewayDataStoreProvider(private val koinModule: KoinModule) : (Scope, ParametersHolder) -> DataStore<Auid> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<Auid> {
        return with(koinModule) {
            // The dispatcher is looked up by name because more than one CoroutineDispatcher may be
            // bound.
            gatewayDataStore(context = scope.get<Context>(), ioDispatcher = scope.get<CoroutineDispatcher>(named("io_dispatcher")))
        }
    }
}
