/*
 * Builds InitializeStateLoadWeb from three scope lookups: the SDK dispatchers, an
 * InitializeStateNetworkError step and the HttpClient. The scope must already hold definitions for
 * all three, since each lookup is unqualified and no parameters are consulted.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeStateLoadWebProvider : Function2<Scope, ParametersHolder, InitializeStateLoadWeb> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InitializeStateLoadWeb {
        return InitializeStateLoadWeb(
            p1.get(ISDKDispatchers::class, null, null),
            p1.get(InitializeStateNetworkError::class, null, null),
            p1.get(HttpClient::class, null, null)
        )
    }
}
