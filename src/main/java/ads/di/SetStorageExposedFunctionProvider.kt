/*
 * Returns the ExposedFunction made by setStorage, which takes no arguments here, so nothing is
 * resolved from the scope or the parameters.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.setStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SetStorageExposedFunctionProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        return setStorage()
    }
}
