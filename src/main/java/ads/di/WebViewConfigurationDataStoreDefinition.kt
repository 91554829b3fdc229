/*
 * Produces the DataStore of WebViewConfiguration by handing the Context and the IO dispatcher to
 * the held module's webViewConfigurationDataStore.
 */
package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.core.DataStore
import unnamed.WebViewConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Keeps the KoinModule that owns the store factory, while this class only gathers that method's
 * arguments.
 */
internal class WebViewConfigurationDataStoreDefinition(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, DataStore<WebViewConfiguration>> {
  /**
   * The dispatcher lookup uses the "io_dispatcher" qualifier, and the Context lookup uses none.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): DataStore<WebViewConfiguration> = module.webViewConfigurationDataStore(
    scope.get(Context::class, null, null),
    scope.get(CoroutineDispatcher::class, named("io_dispatcher"), null)
  )
}
