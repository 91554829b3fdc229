// Stand-in for the ads SDK's metrics sender (com.unity3d.services.core.request.metrics), used by
// ads/di; it sends nothing.
package com.unity3d.services.core.request.metrics

class SDKMetricsSender
