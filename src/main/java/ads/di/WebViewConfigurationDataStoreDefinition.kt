package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import hc.c_2
import kotlinx.coroutines.j0_2
import s.f_2
import unnamed.WebViewConfiguration

/**
 * Holds a KoinModule because webViewConfigurationDataStore is a member of it. Its Context and
 * "io_dispatcher" lookups mirror IapTransactionStoreDefinition.
 */
internal class WebViewConfigurationDataStoreDefinition(
  private val module: KoinModule,
) : Function2<jc.a_2, gc.a_2, f_2<WebViewConfiguration>> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): f_2<WebViewConfiguration> = module.webViewConfigurationDataStore(
    scope.e(Context::class, null, null),
    scope.e(j0_2::class, c_2("io_dispatcher"), null)
  )
}
