/*
 * Produces an InitializeStateNetworkError by resolving ISDKDispatchers from the scope. The
 * parameters are ignored, so the dispatchers binding is this definition's only prerequisite.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object NetworkErrorStateDefinition : (KoinScope, KoinParameters) -> InitializeStateNetworkError {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): InitializeStateNetworkError {
        return InitializeStateNetworkError(scope.get(ISDKDispatchers::class, null, null))
    }
}
