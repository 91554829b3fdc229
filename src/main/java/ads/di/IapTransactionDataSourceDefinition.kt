/*
 * Provider for the iap_transaction.pb byte-string source, called by Koin with its scope when that
 * single is first looked up.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.named
import androidx.datastore.core.DataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * This calls the other iapTransactionDataStore overload, passing the DataStore lookup tagged
 * "iap_transaction.pb" to get a ByteStringDataSource.
 */
internal class IapTransactionDataSourceDefinition(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, ByteStringDataSource> {
  /**
   * The store is found by class and name alone, so its type argument plays no part, and parameters
   * is never read.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ByteStringDataSource = module.iapTransactionDataStore(
    scope.get(DataStore::class, named("iap_transaction.pb"), null)
  )
}
