// Stand-in for the ads SDK's gateway client (com.unity3d.ads.gatewayclient), used by ads/di: the
// interface the definitions look up, and a plain class holding what it is given.
package com.unity3d.ads.gatewayclient

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.network.core.HttpClient

interface GatewayClient

class CommonGatewayClient(
    val httpClient: HttpClient,
    val handleGatewayUniversalResponse: HandleAndroidGatewayUniversalResponse,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val sessionRepository: SessionRepository
) : GatewayClient
