// Stand-in for the ads SDK's initialization steps (com.unity3d.services.core.domain.task), used by
// ads/di: plain classes holding what they are given.
package com.unity3d.services.core.domain.task

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender

class ConfigFileFromLocalStorage(val dispatchers: ISDKDispatchers)

class InitializeStateComplete(val dispatchers: ISDKDispatchers)

class InitializeStateConfig(val dispatchers: ISDKDispatchers, val initializeStateConfigWithLoader: InitializeStateConfigWithLoader)

class InitializeStateConfigWithLoader(
    val sdkDispatchers: ISDKDispatchers,
    val initializeStateNetworkError: InitializeStateNetworkError,
    val tokenStorage: TokenStorage,
    val sdkMetricsSender: SDKMetricsSender
)

class InitializeStateCreate(val sdkDispatchers: ISDKDispatchers)

class InitializeStateError(val sdkDispatchers: ISDKDispatchers)

class InitializeStateLoadCache(val dispatchers: ISDKDispatchers)

class InitializeStateLoadWeb(
    val dispatchers: ISDKDispatchers,
    val initializeStateNetworkError: InitializeStateNetworkError,
    val httpClient: HttpClient
)

class InitializeStateNetworkError(val dispatchers: ISDKDispatchers)

class InitializeStateReset(val dispatchers: ISDKDispatchers)

/** The SDK's initialization: the steps it runs, in the order they are given. */
class InitializeSDK(
    val dispatchers: ISDKDispatchers,
    val configFileFromLocalStorage: ConfigFileFromLocalStorage,
    val initializeStateReset: InitializeStateReset,
    val initializeStateError: InitializeStateError,
    val initializeStateConfig: InitializeStateConfig,
    val initializeStateCreate: InitializeStateCreate,
    val initializeStateLoadCache: InitializeStateLoadCache,
    val initializeStateLoadWeb: InitializeStateLoadWeb,
    val initializeStateComplete: InitializeStateComplete
)
