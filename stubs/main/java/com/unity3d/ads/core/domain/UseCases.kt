// Stand-in for the ads SDK's use cases (com.unity3d.ads.core.domain), used by ads/di: interfaces
// the definitions look up, and plain classes holding what they are given.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * These use-case interfaces declare no members, unlike the ads SDK's, where each declares the call
 * that runs it, so none of them can be invoked here.
 */
interface AwaitInitialization
interface GetAdDataRefreshRequest
interface GetByteStringId
interface GetClientInfo
interface GetInitializationState
interface GetIsFileCache
interface GetLimitedSessionToken
interface GetRequestPolicy
interface GetUniversalRequestForPayLoad
interface GetUniversalRequestSharedData
interface HandleOpenUrl
interface Load
interface SendDiagnosticEvent
interface TriggerInitializationCompletedRequest

class GetAndroidAdPlayerContext

class GetOpenGLRendererInfo

class GetSharedDataTimestamps

class AndroidGenerateByteStringId : GetByteStringId

class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl

class AndroidLoad(
    val defaultDispatcher: CoroutineDispatcher,
    val getAdPlayerConfigRequest: GetAndroidAdPlayerConfigRequest,
    val gatewayClient: GatewayClient,
    val getRequestPolicy: GetRequestPolicy,
    val handleGatewayUniversalResponse: HandleAndroidGatewayUniversalResponse,
    val sessionRepository: SessionRepository,
    val campaignRepository: CampaignRepository,
    val adRepository: AdRepository
) : Load

class AndroidRefresh(
    val defaultDispatcher: CoroutineDispatcher,
    val getAdDataRefreshRequest: GetAdDataRefreshRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient
)

class AndroidSendDiagnosticEvent(
    val diagnosticEventRepository: DiagnosticEventRepository,
    val getDiagnosticEventRequest: GetDiagnosticEventRequest
) : SendDiagnosticEvent

class AndroidSendWebViewClientErrorDiagnostics(val sendDiagnosticEvent: SendDiagnosticEvent)

class AndroidShow(
    val adRepository: AdRepository,
    val gameServerIdReader: GameServerIdReader,
    val getSendDiagnosticEvent: SendDiagnosticEvent
)

class CommonAwaitInitialization(val sessionRepository: SessionRepository) : AwaitInitialization

class CommonCacheFile(val cacheRepository: CacheRepository, val getSendDiagnosticEvent: SendDiagnosticEvent)

class CommonGetAdObject(val adRepository: AdRepository)

class CommonGetHeaderBiddingToken(
    val getByteStringId: GetByteStringId,
    val getClientInfo: GetClientInfo,
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val campaignRepository: CampaignRepository
)

class CommonGetInitializationState(val sessionRepository: SessionRepository) : GetInitializationState

class CommonGetIsFileCache(val cacheRepository: CacheRepository, val sendDiagnosticEvent: SendDiagnosticEvent) : GetIsFileCache

class CommonInitAwaitingGetHeaderBiddingToken(
    val getHeaderBiddingToken: CommonGetHeaderBiddingToken,
    val awaitInitialization: AwaitInitialization,
    val getInitializationState: GetInitializationState,
    val sendDiagnosticEvent: SendDiagnosticEvent
)

class CommonSetInitializationState(val sessionRepository: SessionRepository)

class GetAdRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class GetAndroidAdDataRefreshRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val campaignRepository: CampaignRepository
) : GetAdDataRefreshRequest

class GetAndroidAdPlayerConfigRequest(val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

class GetAndroidClientInfo(val sessionRepository: SessionRepository, val sdkPropertiesManager: AndroidSDKPropertiesManager) : GetClientInfo

class GetAndroidInitializationCompletedRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val deviceInfoRepository: DeviceInfoRepository
)

class GetAndroidInitializationRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val getClientInfo: GetClientInfo,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val legacyUserConsentRepository: AndroidLegacyUserConsentRepository
)

class GetAndroidLimitedSessionToken(
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val getSharedDataTimestamps: GetSharedDataTimestamps
) : GetLimitedSessionToken

class GetAndroidUniversalRequestForPayLoad(val getUniversalRequestSharedData: GetUniversalRequestSharedData) : GetUniversalRequestForPayLoad

class GetAndroidUniversalRequestSharedData(
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val getLimitedSessionToken: GetLimitedSessionToken,
    val developerConsentRepository: DeveloperConsentRepository
) : GetUniversalRequestSharedData

class GetCachedAsset(val cacheRepository: CacheRepository, val context: Context)

class GetCommonWebViewBridgeUseCase

class GetInitRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class GetLatestWebViewConfiguration(val webviewConfigurationDataSource: WebviewConfigurationDataSource)

class GetOperativeEventRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class GetOtherRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class GetPrivacyUpdateRequest(val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

class HandleAndroidGatewayInitializationResponse(
    val transactionEventManager: TransactionEventManager,
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val initScope: CoroutineScope
)

class HandleAndroidGatewayUniversalResponse(val sessionRepository: SessionRepository, val deviceInfoRepository: DeviceInfoRepository)

class LegacyLoadUseCase(
    val mainDispatcher: CoroutineDispatcher,
    val load: Load,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getInitializationState: GetInitializationState,
    val awaitInitialization: AwaitInitialization,
    val sessionRepository: SessionRepository,
    val adRepository: AdRepository
)

class LegacyShowUseCase(
    val mainDispatcher: CoroutineDispatcher,
    val show: AndroidShow,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getInitializationState: GetInitializationState,
    val sessionRepository: SessionRepository,
    val adRepository: AdRepository,
    val getOperativeEventApi: GetOperativeEventApi
)

class SendPrivacyUpdateRequest(
    val getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient
)

class TriggerAndroidInitializationCompletedRequest(
    val getInitializationCompletedRequest: GetAndroidInitializationCompletedRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
    val sendDiagnosticEvent: SendDiagnosticEvent
) : TriggerInitializationCompletedRequest

class TriggerInitializeListener(val mainDispatcher: CoroutineDispatcher)
