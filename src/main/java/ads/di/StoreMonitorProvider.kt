/*
 * Koin factory that builds a StoreMonitor, handing it the StoreExceptionHandler resolved from the
 * scope. The parameters holder is not used.
 */
package ads.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreMonitorProvider : (Scope, ParametersHolder) -> StoreMonitor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreMonitor {
        return StoreMonitor(
            exceptionHandler = scope.get<StoreExceptionHandler>()
        )
    }
}
