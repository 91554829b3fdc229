/*
 * Returns a new GatewayStoreExceptionHandler on every invocation. Its constructor takes no
 * arguments, so nothing is resolved from the scope.
 */
package ads.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val StoreExceptionHandlerFactory: Function2<KoinScope, KoinParameters, GatewayStoreExceptionHandler> = { scope: KoinScope, params: KoinParameters -> GatewayStoreExceptionHandler()
}
