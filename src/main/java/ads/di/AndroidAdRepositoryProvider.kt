/*
 * Koin factory function object that builds an AndroidAdRepository with no dependencies, so the
 * scope and parameters it receives go unused.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidAdRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidAdRepositoryProvider : (Scope, ParametersHolder) -> AndroidAdRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidAdRepository {
        return AndroidAdRepository()
    }
}
