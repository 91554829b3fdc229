/*
 * Produces the DataStore of WebviewIapTransactions by handing the application Context and the IO
 * dispatcher to the held module's iapTransactionDataStore.
 */
package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.core.DataStore
import unnamed.WebviewIapTransactions
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Holds the KoinModule whose iapTransactionDataStore builds the store, while this class only
 * gathers that method's arguments.
 */
internal class IapTransactionStoreDefinition(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, DataStore<WebviewIapTransactions>> {
  /**
   * The dispatcher is looked up under the "io_dispatcher" qualifier, so an unqualified
   * CoroutineDispatcher binding is not the one passed here.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): DataStore<WebviewIapTransactions> = module.iapTransactionDataStore(
    scope.get(Context::class, null, null),
    scope.get(CoroutineDispatcher::class, named("io_dispatcher"), null)
  )
}
