// Stand-in for the ads SDK's coroutine error handler (com.unity3d.services.SDKErrorHandler), used by
// ads/di: keeps the exceptions the SDK's scopes hand it.
package com.unity3d.services

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.Collections
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SDKErrorHandler(
    val ioDispatcher: CoroutineDispatcher,
    val alternativeFlowReader: AlternativeFlowReader,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val sdkMetricsSender: SDKMetricsSender
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /** The uncaught exceptions of the scopes this handler serves, oldest first. */
    val exceptions: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exceptions += exception
    }
}
