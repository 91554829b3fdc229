/*
 * Returns the JsonStorage produced by privateJsonStorage on the injected KoinModule. The scope and
 * parameters are unused, so that module alone decides the instance.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class PrivateJsonStorageProvider(private val module: KoinModule) : Function2<Scope, ParametersHolder, JsonStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): JsonStorage {
        return module.privateJsonStorage()
    }
}
