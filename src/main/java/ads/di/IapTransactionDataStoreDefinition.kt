package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import hc.c_2
import s.f_2

/**
 * This calls the other iapTransactionDataStore overload, passing the f_2 lookup tagged
 * "iap_transaction.pb" to get a ByteStringDataSource.
 */
internal class IapTransactionDataStoreDefinition(
  private val module: KoinModule,
) : Function2<jc.a_2, gc.a_2, ByteStringDataSource> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): ByteStringDataSource = module.iapTransactionDataStore(
    scope.e(f_2::class, c_2("iap_transaction.pb"), null)
  )
}
