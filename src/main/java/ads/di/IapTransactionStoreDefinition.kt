package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher as j0_2
import androidx.datastore.core.DataStore as f_2
import unnamed.WebviewIapTransactions
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * This is a class rather than an object because the store is built by a member function of the
 * held KoinModule.
 */
internal class IapTransactionStoreDefinition(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, f_2<WebviewIapTransactions>> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): f_2<WebviewIapTransactions> = module.iapTransactionDataStore(
    scope.get(Context::class, null, null),
    scope.get(j0_2::class, named("io_dispatcher"), null)
  )
}
