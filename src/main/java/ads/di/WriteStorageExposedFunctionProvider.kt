/*
 * Koin factory that returns the ExposedFunction from writeStorage. Since writeStorage takes no
 * arguments, nothing is read from the scope or parameters.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.writeStorage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WriteStorageExposedFunctionProvider : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return writeStorage()
    }
}
