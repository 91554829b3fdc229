// Stand-in for the ads SDK's token storage (com.unity3d.services.ads.token), used by ads/di: the
// interface the definitions look up, and plain classes holding what they are given.
package com.unity3d.services.ads.token

import com.unity3d.services.core.request.metrics.SDKMetricsSender

interface TokenStorage

class InMemoryTokenStorage : TokenStorage

class AsyncTokenStorage(val inMemoryTokenStorage: InMemoryTokenStorage, val sdkMetricsSender: SDKMetricsSender)
