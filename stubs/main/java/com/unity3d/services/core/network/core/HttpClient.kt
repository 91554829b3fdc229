// Stand-in for the ads SDK's HTTP client (com.unity3d.services.core.network.core), used by ads/di: a
// plain class holding what it is given; it sends nothing.
package com.unity3d.services.core.network.core

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

class HttpClient(
    val configFileFromLocalStorage: ConfigFileFromLocalStorage,
    val alternativeFlowReader: AlternativeFlowReader,
    val dispatchers: ISDKDispatchers,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val context: Context
)
