/*
 * Produces the ExposedFunction returned by the openUrl factory, wired to the HandleOpenUrl
 * resolved from the scope; callers see it only as a plain ExposedFunction.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.exposure.openUrl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OpenUrlExposedFunctionProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        return openUrl(
            p1.get(HandleOpenUrl::class, null, null)
        )
    }
}
