/*
 * Returns a new HandleGatewayAndroidEventResponse on each invoke. It needs nothing from the scope,
 * and the parameters are ignored.
 */
package ads.di

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object GatewayEventResponseDefinition : Function2<Scope, ParametersHolder, HandleGatewayAndroidEventResponse> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HandleGatewayAndroidEventResponse {
        return HandleGatewayAndroidEventResponse()
    }
}
