/*
 * Creates the InitializeStateCreate step, giving it the ISDKDispatchers that the scope resolves by
 * type with no qualifier.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeCreateDefinition: Function2<Scope, ParametersHolder, InitializeStateCreate> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateCreate {
        // The ParametersHolder is not consulted, so the dispatchers always come from the scope
        // binding.
        return InitializeStateCreate(
            sdkDispatchers = p1.get(
                ISDKDispatchers::class,
                null,
                null
            )
        )
    }
}
