/*
 * Builds a ConfigFileFromLocalStorage from the scope's ISDKDispatchers binding. Nothing comes from
 * the parameters holder, so the dispatchers must be registered before this definition is resolved.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object LocalConfigFileDefinition : (KoinScope, KoinParameters) -> ConfigFileFromLocalStorage {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(scope.get(ISDKDispatchers::class, null, null))
    }
}
