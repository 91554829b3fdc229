/*
 * Supplies ISDKDispatchers by calling sdkDispatchers on the KoinModule given to the constructor.
 * No scope lookup happens, so that module decides which dispatchers are returned.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SdkDispatchersProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, ISDKDispatchers> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ISDKDispatchers {
        return module.sdkDispatchers()
    }
}
