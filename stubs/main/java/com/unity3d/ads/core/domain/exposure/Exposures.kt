// Stand-in for the ads SDK's exposed functions (com.unity3d.ads.core.domain.exposure), used by
// ads/di: each builds an ExposedFunction holding its name and the objects it is given.
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

private fun exposed(name: String, vararg inputs: Any?) = ExposedFunction(name, inputs.toList())

fun clearStorage() = exposed("clearStorage")
fun deleteStorage() = exposed("deleteStorage")
fun getKeysStorage() = exposed("getKeysStorage")
fun getStorage() = exposed("getStorage")
fun readStorage() = exposed("readStorage")
fun setStorage() = exposed("setStorage")
fun writeStorage() = exposed("writeStorage")

fun getAdContext(
    getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
    adData: AdData,
    impressionConfig: ImpressionConfig,
    adDataRefreshToken: AdDataRefreshToken,
    isOMActivated: IsOMActivated,
    adObject: AdObject
) = exposed("getAdContext", getAndroidAdPlayerContext, adData, impressionConfig, adDataRefreshToken, isOMActivated, adObject)

fun getAllowedPii(deviceInfoRepository: DeviceInfoRepository) = exposed("getAllowedPii", deviceInfoRepository)
fun setAllowedPii(deviceInfoRepository: DeviceInfoRepository) = exposed("setAllowedPii", deviceInfoRepository)
fun getDeviceMaxVolume(deviceInfoRepository: DeviceInfoRepository) = exposed("getDeviceMaxVolume", deviceInfoRepository)
fun getDeviceVolume(deviceInfoRepository: DeviceInfoRepository) = exposed("getDeviceVolume", deviceInfoRepository)
fun getScreenHeight(deviceInfoRepository: DeviceInfoRepository) = exposed("getScreenHeight", deviceInfoRepository)
fun getScreenWidth(deviceInfoRepository: DeviceInfoRepository) = exposed("getScreenWidth", deviceInfoRepository)

fun getPrivacy(sessionRepository: SessionRepository) = exposed("getPrivacy", sessionRepository)
fun setPrivacy(sessionRepository: SessionRepository) = exposed("setPrivacy", sessionRepository)
fun getPrivacyFsm(sessionRepository: SessionRepository) = exposed("getPrivacyFsm", sessionRepository)
fun setPrivacyFsm(sessionRepository: SessionRepository) = exposed("setPrivacyFsm", sessionRepository)
fun getSessionToken(sessionRepository: SessionRepository) = exposed("getSessionToken", sessionRepository)
fun incrementBannerImpressionCount(sessionRepository: SessionRepository) = exposed("incrementBannerImpressionCount", sessionRepository)

fun isFileCached(getIsFileCache: GetIsFileCache) = exposed("isFileCached", getIsFileCache)
fun omGetData(getOmData: GetOmData) = exposed("omGetData", getOmData)
fun openUrl(handleOpenUrl: HandleOpenUrl) = exposed("openUrl", handleOpenUrl)
fun sendPrivacyUpdateRequest(sendPrivacyUpdateRequest: SendPrivacyUpdateRequest) = exposed("sendPrivacyUpdateRequest", sendPrivacyUpdateRequest)

fun omFinishSession(omFinishSession: OmFinishSession, adObject: AdObject) = exposed("omFinishSession", omFinishSession, adObject)
fun omImpression(omImpressionOccurred: OmImpressionOccurred, adObject: AdObject) = exposed("omImpression", omImpressionOccurred, adObject)
fun omStartSession(omStartSession: AndroidOmStartSession, adObject: AdObject) = exposed("omStartSession", omStartSession, adObject)
fun refreshAdData(refresh: AndroidRefresh, adObject: AdObject) = exposed("refreshAdData", refresh, adObject)
fun sendDiagnosticEvent(sendDiagnosticEvent: SendDiagnosticEvent, adObject: AdObject) = exposed("sendDiagnosticEvent", sendDiagnosticEvent, adObject)
fun sendOperativeEvent(getOperativeEventApi: GetOperativeEventApi, adObject: AdObject) = exposed("sendOperativeEvent", getOperativeEventApi, adObject)
fun updateTrackingToken(adObject: AdObject) = exposed("updateTrackingToken", adObject)
