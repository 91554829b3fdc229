// Stand-in for the ads SDK's repositories (com.unity3d.ads.core.data.repository), used by ads/di:
// interfaces the definitions look up, and plain classes holding what they are given.
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher

/**
 * These repository interfaces declare no members, unlike the ads SDK's, so nothing can be read
 * from or stored through them here.
 */
interface AdRepository
interface CacheRepository
interface CampaignRepository
interface DeveloperConsentRepository
interface DeviceInfoRepository
interface DiagnosticEventRepository
interface SessionRepository
interface TransactionEventRepository

class OpenMeasurementRepository

class OperativeEventRepository

class AndroidAdRepository : AdRepository

class AndroidCacheRepository(
    val ioDispatcher: CoroutineDispatcher,
    val cacheLocalDataSource: CacheDataSource,
    val cacheRemoteDataSource: CacheDataSource,
    val context: Context
) : CacheRepository

class AndroidCampaignRepository(val getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository

class AndroidDeveloperConsentRepository(val developerConsentDataSource: DeveloperConsentDataSource) : DeveloperConsentRepository

class AndroidDeviceInfoRepository(
    val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource
) : DeviceInfoRepository

class AndroidDiagnosticEventRepository : DiagnosticEventRepository

class AndroidLegacyUserConsentRepository(val legacyUserConsentDataSource: LegacyUserConsentDataSource)

class AndroidSessionRepository(
    val gatewayCacheDataSource: ByteStringDataSource,
    val privacyDataSource: ByteStringDataSource,
    val privacyFsmDataSource: ByteStringDataSource,
    val nativeConfigurationDataSource: ByteStringDataSource,
    val defaultNativeConfiguration: NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher
) : SessionRepository

class AndroidTransactionEventRepository : TransactionEventRepository
