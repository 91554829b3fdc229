/*
 * Returns the ExposedFunction made by getStorage, which takes no arguments here, so nothing is
 * resolved from the scope or the parameters.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object StorageExposedFunctionProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        return getStorage()
    }
}
