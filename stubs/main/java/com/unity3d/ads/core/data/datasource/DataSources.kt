// Stand-in for the ads SDK's data sources (com.unity3d.ads.core.data.datasource), used by ads/di:
// interfaces the definitions look up, and plain classes holding what they are given.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import store.UniversalRequestStore
import unnamed.WebViewConfiguration

/**
 * These interfaces declare no members, unlike the ads SDK's data sources, so code typed against
 * them here can call nothing on them.
 */
interface ByteStringDataSource
interface CacheDataSource
interface DynamicDeviceInfoDataSource
interface LegacyUserConsentDataSource
interface PrivacyDeviceInfoDataSource
interface StaticDeviceInfoDataSource

class AnalyticsDataSource

class DeveloperConsentDataSource

/** A byte-string source kept in one of the SDK's DataStore files. */
class AndroidByteStringDataSource(val dataStore: DataStore<*>) : ByteStringDataSource

class AndroidDynamicDeviceInfoDataSource(val context: Context, val lifecycleDataSource: AndroidLifecycleDataSource) : DynamicDeviceInfoDataSource

class AndroidLegacyUserConsentDataSource(val privacyRules: JsonStorage, val privateJsonStorage: JsonStorage) : LegacyUserConsentDataSource

class AndroidLifecycleDataSource

class AndroidLocalCacheDataSource : CacheDataSource

class AndroidPrivacyDeviceInfoDataSource(val context: Context) : PrivacyDeviceInfoDataSource

class AndroidRemoteCacheDataSource(val httpClient: HttpClient) : CacheDataSource

class AndroidStaticDeviceInfoDataSource(
    val context: Context,
    val idfiDataSource: ByteStringDataSource,
    val auidDataSource: ByteStringDataSource,
    val glInfoDataSource: ByteStringDataSource,
    val analyticsDataSource: AnalyticsDataSource
) : StaticDeviceInfoDataSource

class FetchGLInfoDataMigration(val getOpenGLRendererInfo: GetOpenGLRendererInfo)

class UniversalRequestDataSource(val dataStore: DataStore<UniversalRequestStore>)

class WebviewConfigurationDataSource(val dataStore: DataStore<WebViewConfiguration>)
