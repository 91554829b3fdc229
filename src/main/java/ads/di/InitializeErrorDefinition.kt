/*
 * Creates the InitializeStateError step, giving it the ISDKDispatchers that the scope resolves by
 * type with no qualifier.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeErrorDefinition : Function2<Scope, ParametersHolder, InitializeStateError> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateError {
        // The ParametersHolder is not consulted, so the dispatchers always come from the scope
        // binding.
        return InitializeStateError(
            sdkDispatchers = p1.get(
                ISDKDispatchers::class,
                null,
                null
            )
        )
    }
}
