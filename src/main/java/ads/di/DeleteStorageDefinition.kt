/*
 * Ignores both the scope and the parameters and returns the ExposedFunction that deleteStorage()
 * produces.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.deleteStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DeleteStorageDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        // No lookup happens, so this definition never depends on any other binding.
        return deleteStorage()
    }
}
