/*
 * Builds an AndroidRemoteCacheDataSource around the HttpClient resolved from the scope. The data
 * source receives whichever HttpClient implementation the module binds, and the parameters go
 * unused.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object RemoteCacheDataSourceDefinition : (KoinScope, KoinParameters) -> AndroidRemoteCacheDataSource {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidRemoteCacheDataSource {
        return AndroidRemoteCacheDataSource(scope.get(HttpClient::class, null, null))
    }
}
