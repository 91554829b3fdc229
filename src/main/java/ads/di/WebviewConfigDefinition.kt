package ads.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import org.koin.core.parameter.ParametersHolder

internal object WebviewConfigDefinition : Function2<Scope, ParametersHolder, WebviewConfigurationDataSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WebviewConfigurationDataSource {
        // Builds the data source over the store that p1.get returns for DataStore with "webview_config.pb"
        // passed in; p2 is unused.
        return WebviewConfigurationDataSource(
            dataStore = p1.get(
                DataStore::class,
                named("webview_config.pb"),
                null
            )
        )
    }
}
