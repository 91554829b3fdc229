/*
 * Collects the SDK's object graph into one Koin module declaration. It starts with dispatchers and
 * coroutine scopes, then the proto DataStore files and the byte-string sources read from them,
 * then storage, repositories, use cases, measurement, the initialization steps and the functions
 * the ad's web content can call. Most definitions are provider classes or functions that receive
 * the one shared koinModule and call into it when Koin asks for the object. Related entries are
 * linked only by qualifier strings: the source named "privacy.pb" fetches the DataStore named
 * "privacy.pb", so both sides must spell the name identically. The provider objects are created
 * while the declaration runs, but the objects they produce are made only on lookup.
 */
package ads.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import com.unity3d.services.store.core.StoreExceptionHandler
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import store.UniversalRequestStore
import unnamed.Auid
import unnamed.WebViewConfiguration
import unnamed.WebviewIapTransactions

/**
 * The ads SDK's declarations: every definition of this package, registered under the type and
 * qualifier its lookups use. Objects are singletons, except the exposed functions and the ad player
 * scope, which are built per lookup (several capture the ad they serve, handed in as parameters).
 * The app sets [koinModule]'s context before it starts Koin with [module].
 */
object AdsModuleGroup {
    /**
     * The one KoinModule instance that the declaration captures as m and hands to every provider
     * below. All of them therefore call into the same object and see whatever state it holds. Each
     * provider keeps a reference to this instance, not its own copy, so anything set on it before
     * a definition is first resolved is visible to that definition.
     */
    val koinModule = KoinModule()

    /**
     * Runs with a Koin Module as receiver once it is passed to Koin's module builder. A single
     * keeps one object per Koin application; a factory builds a fresh one on every get. Koin keys
     * definitions by erased class plus qualifier, so DataStore<Auid>,
     * DataStore<WebviewIapTransactions> and the other DataStores share one key and are told apart
     * only by their names. An unqualified get of a DataStore matches none of them, and reusing a
     * name would collide. The same holds for the dispatchers, scopes, JsonStorage, CacheDataSource
     * and GetRequestPolicy entries. bind also answers TokenStorage lookups with the same
     * InMemoryTokenStorage instance.
     */
    val declaration: ModuleDeclaration = {
        val m = koinModule

        // Context, dispatchers, jobs and scopes.
        single<Context>(definition = m.AndroidContextFactory())
        single<CoroutineDispatcher>(named("default_dispatcher"), definition = DefaultDispatcherProvider(m))
        single<CoroutineDispatcher>(named("main_dispatcher"), definition = MainDispatcherDefinition(m))
        single<CoroutineDispatcher>(named("io_dispatcher")) { m.ioDispatcher() }
        single<ISDKDispatchers>(definition = SdkDispatchersProvider(m))
        single<Job>(named("public_job"), definition = PublicApiJobFactory(m))
        single<CoroutineExceptionHandler>(named("sdk"), definition = SdkErrorHandlerFactory)
        single<CoroutineScope>(named("init_scope"), definition = SdkScopeDefinition(m))
        single<CoroutineScope>(named("load_scope"), definition = m.LoadCoroutineScopeFactory())
        single<CoroutineScope>(named("show_scope"), definition = ShowCoroutineScopeDefinition(m))
        single<CoroutineScope>(named("token_scope"), definition = TokenCoroutineScopeFactory(m))
        single<CoroutineScope>(named("transaction_scope")) { m.transactionCoroutineScope(get(), get(named("sdk")), get(named("public_job"))) }
        factory<AdPlayerScope>(definition = AdPlayerScopeFactory)

        // DataStore files, their migrations, and the byte-string sources over them.
        single<DataStore<Auid>>(named("auid.pb"), definition = AuidDataStoreFactory(m))
        single<DataStore<Auid>>(named("idfi.pb"), definition = IdfiDataStoreFactory(m))
        single<DataStore<Auid>>(named("gateway_cache.pb"), definition = GatewayDataStoreProvider(m))
        single<DataStore<Auid>>(named("privacy.pb"), definition = PrivacyDataStoreFactory(m))
        single<DataStore<Auid>>(named("privacy_fsm.pb"), definition = m.PrivacyFsmDataStoreDefinition())
        single<DataStore<Auid>>(named("native_configuration.pb")) { m.nativeConfigurationDataStore(get(), get(named("io_dispatcher"))) }
        single<DataStore<Auid>>(named("glinfo.pb")) { m.glInfoDataStore(get(), get(named("io_dispatcher"))) }
        single<DataStore<WebviewIapTransactions>>(named("iap_transaction.pb"), definition = IapTransactionStoreDefinition(m))
        single<DataStore<UniversalRequestStore>>(named("universal_request.pb"), definition = UniversalRequestDataStoreDefinition(m))
        single<DataStore<WebViewConfiguration>>(named("webview_config.pb"), definition = WebViewConfigurationDataStoreDefinition(m))
        single<DataMigration<Auid>>(named("supersonic_shared_preferen"), definition = AuidDataMigrationProvider(m))
        single<DataMigration<Auid>>(named("unityads-installinfo")) { m.idfiDataMigration(get()) }
        single<DataMigration<Auid>>(named("default-migration"), definition = DefaultByteStringMigrationFactory(m))
        single<FetchGLInfoDataMigration>(definition = FetchGlInfoMigrationDefinition)
        single<ByteStringDataSource>(named("auid.pb"), definition = AuidDataSourceFactory(m))
        single<ByteStringDataSource>(named("idfi.pb"), definition = IdfiDataSourceFactory(m))
        single<ByteStringDataSource>(named("gateway_cache.pb"), definition = GatewayCacheDataSourceProvider(m))
        single<ByteStringDataSource>(named("privacy.pb"), definition = PrivacyDataSourceFactory(m))
        single<ByteStringDataSource>(named("privacy_fsm.pb")) { m.privacyFsmDataStore(get<DataStore<Auid>>(named("privacy_fsm.pb"))) }
        single<ByteStringDataSource>(named("native_configuration.pb"), definition = NativeConfigDataSourceFactory(m))
        single<ByteStringDataSource>(named("glinfo.pb")) { m.glInfoDataStore(get<DataStore<Auid>>(named("glinfo.pb"))) }
        single<ByteStringDataSource>(named("iap_transaction.pb"), definition = IapTransactionDataSourceDefinition(m))
        single<UniversalRequestDataSource>(definition = UniversalRequestDataSourceDefinition)
        single<WebviewConfigurationDataSource>(definition = WebviewConfigDefinition)
        single<NativeConfiguration>(definition = DefaultNativeConfigurationProvider(m))

        // Storage, metrics, services.
        single<JsonStorage>(named("PRIVATE"), definition = PrivateJsonStorageProvider(m))
        single<JsonStorage>(named("PUBLIC")) { m.publicJsonStorage() }
        single<JsonStorage>(named("legacy_privacy_rules")) { JsonStorage("legacy_privacy_rules") }
        single { InMemoryTokenStorage() } bind TokenStorage::class
        single<AsyncTokenStorage>(definition = AsyncTokenStorageDefinition(m))
        single<SDKMetricsSender>(definition = SdkMetricsSenderFactory(m))
        single<MeasurementsService>(definition = MeasurementsServiceProvider(m))
        single<TopicsService>(definition = TopicsServiceFactory(m))
        single<VolumeChange>(definition = VolumeChangeObserverDefinition)
        single<VolumeChangeMonitor>(definition = VolumeMonitorDefinition(m))
        single<HttpClient>(definition = HttpClientFactory(m))
        single<ConfigurationReader>(definition = ConfigurationReaderFactory)
        single<AlternativeFlowReader>(definition = AlternativeFlowReaderFactory)
        single<GameServerIdReader>(definition = GameServerIdReaderFactory)
        single<AndroidOmidManager>(definition = OmidManagerDefinition)
        single<AndroidSDKPropertiesManager>(definition = SdkPropertiesDefinition)
        single<StoreExceptionHandler>(definition = StoreExceptionHandlerFactory)
        single<StoreMonitor>(definition = StoreMonitorProvider)
        single<StoreWebViewEventSender>(definition = StoreWebViewEventSenderFactory)
        single<StoreEventListenerFactory>(definition = StoreEventListenerFactoryFactory)
        single<GetAdAssetLoader>(definition = CacheAssetLoaderDefinition)
        single<GetWebViewCacheAssetLoader>(definition = WebViewCacheAssetLoaderDefinition)

        // Data sources and repositories.
        single<CacheDataSource>(named("local"), definition = AndroidLocalCacheDataSourceFactory)
        single<CacheDataSource>(named("remote"), definition = RemoteCacheDataSourceDefinition)
        single<AndroidLifecycleDataSource>(definition = AndroidLifecycleDataSourceFactory)
        single<DynamicDeviceInfoDataSource>(definition = AndroidDynamicDeviceInfoDataSourceFactory)
        single<StaticDeviceInfoDataSource>(definition = StaticDeviceInfoDataSourceDefinition)
        single<PrivacyDeviceInfoDataSource>(definition = PrivacyDeviceInfoDefinition)
        single<LegacyUserConsentDataSource>(definition = AndroidLegacyUserConsentDataSourceFactory)
        single { AnalyticsDataSource() }
        single { DeveloperConsentDataSource() }
        single<AdRepository>(definition = AndroidAdRepositoryProvider)
        single<CacheRepository>(definition = AndroidCacheRepositoryProvider)
        single<CampaignRepository>(definition = CampaignRepositoryFactory)
        single<DeveloperConsentRepository>(definition = DeveloperConsentRepositoryFactory)
        single<DeviceInfoRepository>(definition = DeviceInfoRepositoryFactory)
        single<DiagnosticEventRepository>(definition = AndroidDiagnosticEventRepositoryFactory)
        single<AndroidLegacyUserConsentRepository>(definition = AndroidLegacyUserConsentRepositoryFactory)
        single<SessionRepository>(definition = AndroidSessionRepositoryFactory)
        single<TransactionEventRepository>(definition = AndroidTransactionEventRepositoryFactory)
        single<OperativeEventRepository>(definition = OperativeEventRepositoryFactory)
        single { OpenMeasurementRepository() }
        single<TransactionEventManager>(definition = TransactionEventManagerProvider)

        // Use cases.
        single { GetSharedDataTimestamps() }
        single { GetAndroidAdPlayerContext() }
        single { GetOpenGLRendererInfo() }
        single<GetRequestPolicy>(named("ad_req"), definition = AdRequestPolicyFactory)
        single<GetRequestPolicy>(named("init_req"), definition = GetInitRequestPolicyProvider)
        single<GetRequestPolicy>(named("other_req"), definition = OtherRequestPolicyFactory)
        single<GetRequestPolicy>(named("operative_req"), definition = OperativeEventRequestPolicyFactory)
        single<GetByteStringId>(definition = GenerateByteStringIdDefinition)
        single<GetClientInfo>(definition = GetAndroidClientInfoFactory)
        single<GetLimitedSessionToken>(definition = LimitedSessionTokenFactory)
        single<GetUniversalRequestSharedData>(definition = GetAndroidUniversalRequestSharedDataProvider)
        single<GetUniversalRequestForPayLoad>(definition = UniversalRequestPayloadDefinition)
        single<GetAdDataRefreshRequest>(definition = AdDataRefreshRequestFactory)
        single<GetAndroidAdPlayerConfigRequest>(definition = GetAndroidAdPlayerConfigRequestFactory)
        single<GetAndroidInitializationRequest>(definition = AndroidInitializationRequestFactory)
        single<GetAndroidInitializationCompletedRequest>(definition = GetAndroidInitializationCompletedRequestFactory)
        single<GetPrivacyUpdateRequest>(definition = PrivacyUpdateRequestFactory)
        single<SendPrivacyUpdateRequest>(definition = SendPrivacyUpdateRequestFactory)
        single<GatewayClient>(definition = CommonGatewayClientFactory)
        single<HandleAndroidGatewayUniversalResponse>(definition = HandleAndroidGatewayUniversalResponseFactory)
        single<HandleAndroidGatewayInitializationResponse>(definition = HandleAndroidGatewayInitializationResponseFactory)
        single<TriggerInitializationCompletedRequest>(definition = TriggerInitCompletedRequestFactory)
        single<TriggerInitializeListener>(definition = TriggerInitializeListenerFactory)
        single<GetInitializationState>(definition = CommonGetInitializationStateProvider)
        single<CommonSetInitializationState>(definition = SetInitializationStateFactory)
        single<AwaitInitialization>(definition = AwaitInitializationFactory)
        single<CommonGetHeaderBiddingToken>(definition = CommonGetHeaderBiddingTokenProvider)
        single<CommonInitAwaitingGetHeaderBiddingToken>(definition = InitAwaitingHeaderBiddingTokenFactory)
        single<SendDiagnosticEvent>(definition = AndroidSendDiagnosticEventDefinition)
        single<AndroidSendWebViewClientErrorDiagnostics>(definition = WebViewErrorDiagnosticsDefinition)
        single<GetDiagnosticEventRequest>(definition = DiagnosticEventRequestDefinition)
        single<GetDiagnosticEventBatchRequest>(definition = DiagnosticEventBatchRequestDefinition)
        single<DiagnosticEventRequestWorkModifier>(definition = DiagnosticEventRequestWorkModifierFactory)
        single<BackgroundWorker>(definition = BackgroundWorkerFactory)
        single<GetOperativeEventRequest>(definition = OperativeEventRequestDefinition)
        single<GetOperativeEventApi>(definition = OperativeEventApiDefinition)
        single<OperativeEventObserver>(definition = OperativeEventObserverProvider)
        single<GetTransactionData>(definition = TransactionDataDefinition)
        single<GetTransactionRequest>(definition = CommonTransactionRequestDefinition)
        single<TransactionEventObserver>(definition = TransactionEventObserverProvider)
        single<HandleGatewayEventResponse>(definition = GatewayEventResponseDefinition)
        single<UniversalRequestEventSender>(definition = UniversalRequestEventSenderProvider)
        single<CommonCacheFile>(definition = CacheFileDefinition)
        single<GetIsFileCache>(definition = CommonGetIsFileCacheProvider)
        single<GetCachedAsset>(definition = GetCachedAssetProvider)
        single<GetLatestWebViewConfiguration>(definition = GetLatestWebViewConfigurationProvider)
        single<GetCommonWebViewBridgeUseCase>(definition = CommonWebViewBridgeUseCaseProvider)
        single<CommonGetAdObject>(definition = CommonGetAdObjectProvider)
        single<HandleOpenUrl>(definition = OpenUrlHandlerDefinition)
        single<Load>(definition = AndroidLoadFactory)
        single<AndroidRefresh>(definition = AdDataRefreshDefinition)
        single<AndroidShow>(definition = ShowDefinition)
        single<LegacyLoadUseCase>(definition = LegacyLoadUseCaseDefinition)
        single<LegacyShowUseCase>(definition = LegacyShowUseCaseFactory)

        // Open measurement.
        single<GetOmData>(definition = CommonGetOmDataFactory)
        single<IsOMActivated>(definition = CommonIsOMActivatedFactory)
        single<OmFinishSession>(definition = AndroidOmFinishSessionProvider)
        single<OmImpressionOccurred>(definition = AndroidOmImpressionOccurredProvider)
        single<AndroidOmStartSession>(definition = OmStartSessionFactory)
        single<InitializeOMAndroidSDK>(definition = InitializeOMAndroidSdkFactory)

        // Initialization steps.
        single<ConfigFileFromLocalStorage>(definition = LocalConfigFileDefinition)
        single<InitializeStateNetworkError>(definition = NetworkErrorStateDefinition)
        single<InitializeStateReset>(definition = InitializeStateResetProvider)
        single<InitializeStateError>(definition = InitializeErrorDefinition)
        single<InitializeStateConfigWithLoader>(definition = InitializeConfigDefinition)
        single<InitializeStateConfig>(definition = InitializeStateConfigDefinition)
        single<InitializeStateCreate>(definition = InitializeCreateDefinition)
        single<InitializeStateLoadCache>(definition = InitializeStateLoadCacheProvider)
        single<InitializeStateLoadWeb>(definition = InitializeStateLoadWebProvider)
        single<InitializeStateComplete>(definition = InitializeStateCompleteDefinition)
        single<InitializeSDK>(definition = InitializeSdkDefinition)

        // Functions exposed to the ad's web content, one per name.
        factory<ExposedFunction>(named("getAdContext"), definition = AdContextExposedFunctionFactory)
        factory<ExposedFunction>(named("getAllowedPii"), definition = AllowedPiiExposedFunctionGetter)
        factory<ExposedFunction>(named("setAllowedPii"), definition = AllowedPiiExposedFunctionSetter)
        factory<ExposedFunction>(named("incrementBannerImpressionCount"), definition = BannerImpressionExposure)
        factory<ExposedFunction>(named("clearStorage"), definition = ClearStorageDefinition)
        factory<ExposedFunction>(named("deleteStorage"), definition = DeleteStorageDefinition)
        factory<ExposedFunction>(named("getKeysStorage"), definition = KeysStorageDefinition)
        factory<ExposedFunction>(named("getStorage"), definition = StorageExposedFunctionProvider)
        factory<ExposedFunction>(named("readStorage"), definition = ReadStorageExposure)
        factory<ExposedFunction>(named("setStorage"), definition = SetStorageExposedFunctionProvider)
        factory<ExposedFunction>(named("writeStorage"), definition = WriteStorageExposedFunctionProvider)
        factory<ExposedFunction>(named("getDeviceMaxVolume"), definition = DeviceMaxVolumeDefinition)
        factory<ExposedFunction>(named("getDeviceVolume"), definition = DeviceVolumeDefinition)
        factory<ExposedFunction>(named("getScreenHeight"), definition = ScreenHeightDefinition)
        factory<ExposedFunction>(named("getScreenWidth"), definition = ScreenWidthExposedFunctionProvider)
        factory<ExposedFunction>(named("isFileCached"), definition = IsFileCachedExposureDefinition)
        factory<ExposedFunction>(named("omGetData"), definition = OmDataExposure)
        factory<ExposedFunction>(named("omFinishSession"), definition = OmFinishSessionExposure)
        factory<ExposedFunction>(named("omImpression"), definition = OmImpressionExposure)
        factory<ExposedFunction>(named("omStartSession"), definition = OmStartSessionExposureDefinition)
        factory<ExposedFunction>(named("openUrl"), definition = OpenUrlExposedFunctionProvider)
        factory<ExposedFunction>(named("getPrivacy"), definition = PrivacyExposedFunctionProvider)
        factory<ExposedFunction>(named("setPrivacy"), definition = PrivacyExposedFunctionFactory)
        factory<ExposedFunction>(named("getPrivacyFsm"), definition = PrivacyFsmExposedFunctionProvider)
        factory<ExposedFunction>(named("setPrivacyFsm"), definition = SetPrivacyFsmExposedFunctionProvider)
        factory<ExposedFunction>(named("getSessionToken"), definition = SessionTokenExposedFunctionGetter)
        factory<ExposedFunction>(named("refreshAdData"), definition = RefreshAdDataFunctionFactory)
        factory<ExposedFunction>(named("sendDiagnosticEvent"), definition = SendDiagnosticEventExposure)
        factory<ExposedFunction>(named("sendOperativeEvent"), definition = SendOperativeEventExposedFunctionProvider)
        factory<ExposedFunction>(named("sendPrivacyUpdateRequest"), definition = SendPrivacyUpdateExposure)
        factory<ExposedFunction>(named("updateTrackingToken"), definition = UpdateTrackingTokenFactory)
    }
}
