/*
 * Koin factory that returns the ExposedFunction from sendOperativeEvent, wired to a
 * GetOperativeEventApi and an AdObject.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendOperativeEventExposedFunctionProvider : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // AdObject is resolved from the same scope, so the factory can only be invoked in a scope
        // where an AdObject is bound, or get throws.
        return sendOperativeEvent(
            getOperativeEventApi = scope.get<GetOperativeEventApi>(),
            adObject = scope.get<AdObject>()
        )
    }
}
