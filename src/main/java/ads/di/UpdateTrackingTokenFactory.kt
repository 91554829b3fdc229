/*
 * Produces an ExposedFunction by calling updateTrackingToken with one value resolved by type from
 * the calling scope, instead of constructing a class.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTrackingTokenFactory : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ExposedFunction = updateTrackingToken(
        scope.get(qualifier = null)
    )
}
