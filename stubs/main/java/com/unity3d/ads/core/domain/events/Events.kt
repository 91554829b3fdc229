// Stand-in for the ads SDK's event use cases (com.unity3d.ads.core.domain.events), used by ads/di:
// interfaces the definitions look up, and plain classes holding what they are given.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

interface GetTransactionData
interface GetTransactionRequest
interface HandleGatewayEventResponse

class GetAndroidTransactionData(val getByteStringId: GetByteStringId) : GetTransactionData

class GetCommonTransactionRequest(val deviceInfoRepository: DeviceInfoRepository) : GetTransactionRequest

class GetDiagnosticEventBatchRequest

class GetDiagnosticEventRequest(val getSharedDataTimestamps: GetSharedDataTimestamps)

class GetOperativeEventApi(
    val operativeEventRepository: OperativeEventRepository,
    val operativeEventRequest: GetOperativeEventRequest
)

class GetOperativeEventRequest(
    val getByteStringId: GetByteStringId,
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val campaignRepository: CampaignRepository
)

class HandleGatewayAndroidEventResponse : HandleGatewayEventResponse

class OperativeEventObserver(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val defaultDispatcher: CoroutineDispatcher,
    val operativeEventRepository: OperativeEventRepository,
    val universalRequestDataSource: UniversalRequestDataSource,
    val backgroundWorker: BackgroundWorker
)

class TransactionEventObserver(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val defaultDispatcher: CoroutineDispatcher,
    val transactionEventRepository: TransactionEventRepository,
    val gatewayClient: GatewayClient,
    val getRequestPolicy: GetRequestPolicy,
    val iapTransactionDataSource: ByteStringDataSource
)

class UniversalRequestEventSender(val gatewayClient: GatewayClient, val handleGatewayEventResponse: HandleGatewayEventResponse)
