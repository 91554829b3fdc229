/*
 * Koin factory that builds a UniversalRequestEventSender from two scope lookups: a GatewayClient
 * and a HandleGatewayEventResponse.
 */
package ads.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UniversalRequestEventSenderProvider : (Scope, ParametersHolder) -> UniversalRequestEventSender {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UniversalRequestEventSender {
        // Both are resolved on every invocation, and the parameters holder is ignored.
        return UniversalRequestEventSender(
            gatewayClient = scope.get<GatewayClient>(),
            handleGatewayEventResponse = scope.get<HandleGatewayEventResponse>()
        )
    }
}
