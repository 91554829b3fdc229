// Stand-in for the ads SDK's open measurement use cases (com.unity3d.ads.core.domain.om), used by
// ads/di: interfaces the definitions look up, and plain classes holding what they are given.
package com.unity3d.ads.core.domain.om

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

interface GetOmData
interface IsOMActivated
interface OmFinishSession
interface OmImpressionOccurred

class AndroidOmFinishSession(val openMeasurementRepository: OpenMeasurementRepository, val sendDiagnosticEvent: SendDiagnosticEvent) : OmFinishSession

class AndroidOmImpressionOccurred(val openMeasurementRepository: OpenMeasurementRepository, val sendDiagnosticEvent: SendDiagnosticEvent) : OmImpressionOccurred

class AndroidOmStartSession(val openMeasurementRepository: OpenMeasurementRepository, val sendDiagnosticEvent: SendDiagnosticEvent)

class CommonGetOmData(val openMeasurementRepository: OpenMeasurementRepository) : GetOmData

class CommonIsOMActivated(val openMeasurementRepository: OpenMeasurementRepository) : IsOMActivated

class InitializeOMAndroidSDK(
    val context: Context,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val sessionRepository: SessionRepository,
    val openMeasurementRepository: OpenMeasurementRepository
)
