package ads.di

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import kotlin.jvm.functions.Function2

internal object GatewayEventResponseDefinition : Function2<jc.a_2, gc.a_2, HandleGatewayAndroidEventResponse> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): HandleGatewayAndroidEventResponse {
        // No dependencies; each call returns a new handler and ignores p1 and p2.
        return HandleGatewayAndroidEventResponse()
    }
}
