/*
 * Koin factory that wraps the DataStore<Auid> bound under the name "gateway_cache.pb" into a
 * ByteStringDataSource, using the KoinModule's gatewayCacheDataStore.
 */
package ads.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import unnamed.Auid

internal class GatewayCacheDataSourceProvider(private val koinModule: KoinModule) : (Scope, ParametersHolder) -> ByteStringDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
        return with(koinModule) {
            // This qualifier has to match the name the DataStore was registered under, otherwise
            // the lookup throws.
            gatewayCacheDataStore(dataStore = scope.get<DataStore<Auid>>(named("gateway_cache.pb")))
        }
    }
}
