/*
 * Hands HttpClient creation to the KoinModule's provideHttpClient. It feeds that call five
 * scope-resolved dependencies: the local config file reader, the alternative flow reader, the SDK
 * dispatchers, the diagnostic event sender and the Android Context.
 */
package ads.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

/**
 * The KoinModule is captured when HttpClientFactory is called, so every HttpClient this lambda
 * produces goes through that same module instance.
 */
internal fun HttpClientFactory(module: KoinModule): Function2<KoinScope, KoinParameters, HttpClient> = { scope: KoinScope, params: KoinParameters -> module.provideHttpClient(scope.get(ConfigFileFromLocalStorage::class, null, null), scope.get(AlternativeFlowReader::class, null, null), scope.get(ISDKDispatchers::class, null, null), scope.get(SendDiagnosticEvent::class, null, null), scope.get(Context::class, null, null))
}
