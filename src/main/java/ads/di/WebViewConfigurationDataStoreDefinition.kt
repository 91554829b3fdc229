package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher as j0_2
import androidx.datastore.core.DataStore as f_2
import unnamed.WebViewConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Holds a KoinModule because webViewConfigurationDataStore is a member of it. Its Context and
 * "io_dispatcher" lookups mirror IapTransactionStoreDefinition.
 */
internal class WebViewConfigurationDataStoreDefinition(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, f_2<WebViewConfiguration>> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): f_2<WebViewConfiguration> = module.webViewConfigurationDataStore(
    scope.get(Context::class, null, null),
    scope.get(j0_2::class, named("io_dispatcher"), null)
  )
}
