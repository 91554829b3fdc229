/*
 * Produces an ExposedFunction by calling refreshAdData with two values resolved by type from the
 * calling scope, rather than by calling a constructor.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.refreshAdData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshAdDataFunctionFactory : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ExposedFunction = refreshAdData(
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
