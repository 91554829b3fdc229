/*
 * Koin factory that builds an InitializeStateReset using the ISDKDispatchers resolved from the
 * scope. It ignores the parameters.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeStateResetProvider : (Scope, ParametersHolder) -> InitializeStateReset {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateReset {
        // The dispatchers are fetched each time the factory runs.
        return InitializeStateReset(
            dispatchers = scope.get<ISDKDispatchers>()
        )
    }
}
