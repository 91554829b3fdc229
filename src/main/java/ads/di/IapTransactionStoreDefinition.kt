package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import hc.c_2
import kotlinx.coroutines.j0_2
import s.f_2
import unnamed.WebviewIapTransactions

/**
 * This is a class rather than an object because the store is built by a member function of the
 * held KoinModule.
 */
internal class IapTransactionStoreDefinition(
  private val module: KoinModule,
) : Function2<jc.a_2, gc.a_2, f_2<WebviewIapTransactions>> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): f_2<WebviewIapTransactions> = module.iapTransactionDataStore(
    scope.e(Context::class, null, null),
    scope.e(j0_2::class, c_2("io_dispatcher"), null)
  )
}
