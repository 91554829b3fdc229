// Stand-in for the ads SDK's provider class (com.unity3d.services.core.di.KoinModule), used by
// ads/di: the members its definitions call. It builds real androidx DataStores (files under the
// app's files/datastore), coroutine dispatchers, jobs and scopes, and the SDK's plain stand-ins.
package com.unity3d.services.core.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import store.UniversalRequestStore
import unnamed.Auid
import unnamed.WebViewConfiguration
import unnamed.WebviewIapTransactions
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class KoinModule {
    /** The application's context; the app sets it before the first lookup. */
    lateinit var context: Context

    fun androidContext(): Context = context

    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /** Runs blocks on the app's main thread. */
    fun mainDispatcher(): CoroutineDispatcher = mainThread

    private val mainThread = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            Handler(Looper.getMainLooper()).post(block)
        }

        override fun toString() = "main thread"
    }

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun sdkDispatchers(): ISDKDispatchers = SDKDispatchers(ioDispatcher(), defaultDispatcher(), mainDispatcher())

    fun sdkMetrics(): SDKMetricsSender = SDKMetricsSender()

    /** The parent job of the SDK's public scopes: cancelling it cancels all of them. */
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = SupervisorJob()

    fun initCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope("init", dispatchers.default, errorHandler, parentJob)

    fun loadCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope("load", dispatchers.default, errorHandler, parentJob)

    fun showCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope("show", dispatchers.default, errorHandler, parentJob)

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope("token", dispatchers.default, errorHandler, parentJob)

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope("transaction", dispatchers.default, errorHandler, parentJob)

    private fun scope(name: String, dispatcher: CoroutineDispatcher, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        CoroutineScope(dispatcher + errorHandler + SupervisorJob(parentJob) + CoroutineName(name))

    fun privateJsonStorage(): JsonStorage = JsonStorage("private")

    fun publicJsonStorage(): JsonStorage = JsonStorage("public")

    fun asyncTokenStorage(inMemoryTokenStorage: InMemoryTokenStorage, sdkMetricsSender: SDKMetricsSender) =
        AsyncTokenStorage(inMemoryTokenStorage, sdkMetricsSender)

    fun measurementService(context: Context, dispatchers: ISDKDispatchers) = MeasurementsService(context, dispatchers)

    fun topicsService(context: Context, dispatchers: ISDKDispatchers) = TopicsService(context, dispatchers)

    fun volumeChangeMonitor(volumeChange: VolumeChange) = VolumeChangeMonitor(volumeChange)

    fun defaultNativeConfiguration(): NativeConfiguration = NativeConfiguration()

    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context
    ) = HttpClient(configFileFromLocalStorage, alternativeFlowReader, dispatchers, sendDiagnosticEvent, context)

    // DataStore files, each read and written through the IO dispatcher.

    fun auidDataStore(context: Context, ioDispatcher: CoroutineDispatcher, migration: DataMigration<Auid>) =
        dataStore(context, ioDispatcher, "auid.pb", auid, listOf(migration))

    fun idfiDataStore(context: Context, ioDispatcher: CoroutineDispatcher, installInfoMigration: DataMigration<Auid>, defaultMigration: DataMigration<Auid>) =
        dataStore(context, ioDispatcher, "idfi.pb", auid, listOf(installInfoMigration, defaultMigration))

    fun gatewayDataStore(context: Context, ioDispatcher: CoroutineDispatcher) = dataStore(context, ioDispatcher, "gateway_cache.pb", auid)

    fun privacyDataStore(context: Context, ioDispatcher: CoroutineDispatcher) = dataStore(context, ioDispatcher, "privacy.pb", auid)

    fun privacyFsmDataStore(context: Context, ioDispatcher: CoroutineDispatcher) = dataStore(context, ioDispatcher, "privacy_fsm.pb", auid)

    fun nativeConfigurationDataStore(context: Context, ioDispatcher: CoroutineDispatcher) =
        dataStore(context, ioDispatcher, "native_configuration.pb", auid)

    fun glInfoDataStore(context: Context, ioDispatcher: CoroutineDispatcher) = dataStore(context, ioDispatcher, "glinfo.pb", auid)

    fun iapTransactionDataStore(context: Context, ioDispatcher: CoroutineDispatcher) =
        dataStore(context, ioDispatcher, "iap_transaction.pb", BytesSerializer(WebviewIapTransactions(), ::WebviewIapTransactions) { it.bytes })

    fun universalRequestDataStore(context: Context, ioDispatcher: CoroutineDispatcher) =
        dataStore(context, ioDispatcher, "universal_request.pb", BytesSerializer(UniversalRequestStore(), ::UniversalRequestStore) { it.bytes })

    fun webViewConfigurationDataStore(context: Context, ioDispatcher: CoroutineDispatcher) =
        dataStore(context, ioDispatcher, "webview_config.pb", BytesSerializer(WebViewConfiguration(), ::WebViewConfiguration) { it.bytes })

    // Byte-string sources over those files.

    fun auidDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun idfiDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun gatewayCacheDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun privacyDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun privacyFsmDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun nativeConfigurationDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun glInfoDataStore(dataStore: DataStore<Auid>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun iapTransactionDataStore(dataStore: DataStore<WebviewIapTransactions>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    // Migrations: ids kept by older versions in shared preferences move into their store once.

    fun auidDataMigration(context: Context): DataMigration<Auid> =
        SharedPreferencesMigration(context, "supersonic_shared_preferences", "auid")

    fun idfiDataMigration(context: Context): DataMigration<Auid> =
        SharedPreferencesMigration(context, "unityads-installinfo", "idfi")

    /** Gives an empty store a new random id. */
    fun defaultByteStringMigration(): DataMigration<Auid> = object : DataMigration<Auid> {
        override suspend fun shouldMigrate(currentData: Auid) = currentData.bytes.isEmpty()
        override suspend fun migrate(currentData: Auid) = Auid(UUID.randomUUID().toString().toByteArray())
        override suspend fun cleanUp() {}
    }

    private val auid = BytesSerializer(Auid(), ::Auid) { it.bytes }

    private fun <T> dataStore(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        fileName: String,
        serializer: Serializer<T>,
        migrations: List<DataMigration<T>> = listOf()
    ): DataStore<T> = DataStoreFactory.create(serializer, null, migrations, CoroutineScope(ioDispatcher + SupervisorJob())) {
        File(context.filesDir, "datastore/$fileName")
    }

    private class BytesSerializer<T>(override val defaultValue: T, val read: (ByteArray) -> T, val write: (T) -> ByteArray) : Serializer<T> {
        override suspend fun readFrom(input: InputStream): T = read(input.readBytes())
        override suspend fun writeTo(t: T, output: OutputStream) = output.write(write(t))
    }

    private class SharedPreferencesMigration(val context: Context, val preferences: String, val key: String) : DataMigration<Auid> {
        private fun prefs() = context.getSharedPreferences(preferences, Context.MODE_PRIVATE)
        override suspend fun shouldMigrate(currentData: Auid) = currentData.bytes.isEmpty() && prefs().contains(key)
        override suspend fun migrate(currentData: Auid) = Auid(prefs().getString(key, "")!!.toByteArray())
        override suspend fun cleanUp() = prefs().edit().remove(key).apply()
    }
}
