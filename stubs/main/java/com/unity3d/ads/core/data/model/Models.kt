// Stand-in for the ads SDK's per-ad model objects (com.unity3d.ads.core.data.model), used by
// ads/di: plain classes holding what they are given. No definition builds them; the caller hands
// them to a lookup as parameters (parametersOf).
package com.unity3d.ads.core.data.model

class AdObject(val placementId: String)

class AdData(val data: String)

class AdDataRefreshToken(val token: String)

class ImpressionConfig(val config: String)
