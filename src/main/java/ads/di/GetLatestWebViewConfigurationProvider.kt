/*
 * Koin factory that builds a GetLatestWebViewConfiguration backed by the
 * WebviewConfigurationDataSource resolved from the scope. The parameters holder is unused.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLatestWebViewConfigurationProvider : (Scope, ParametersHolder) -> GetLatestWebViewConfiguration {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLatestWebViewConfiguration {
        // A missing binding makes scope.get throw here.
        return GetLatestWebViewConfiguration(
            webviewConfigurationDataSource = scope.get<WebviewConfigurationDataSource>()
        )
    }
}
