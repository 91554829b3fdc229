// Stand-in for the ads SDK's background work types (com.unity3d.ads.core.domain.work), used by
// ads/di: plain classes holding what they are given.
package com.unity3d.ads.core.domain.work

import android.content.Context
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest

class BackgroundWorker(val context: Context)

class DiagnosticEventRequestWorkModifier(
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest
)
