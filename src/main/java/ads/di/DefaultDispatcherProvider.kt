/*
 * Wraps a KoinModule in a Koin definition lambda. The dispatcher comes straight from
 * module.defaultDispatcher(), and nothing is looked up in the scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlinx.coroutines.CoroutineDispatcher

internal fun DefaultDispatcherProvider(module: KoinModule): Function2<KoinScope, KoinParameters, CoroutineDispatcher> = { scope: KoinScope, params: KoinParameters -> module.defaultDispatcher()
}
