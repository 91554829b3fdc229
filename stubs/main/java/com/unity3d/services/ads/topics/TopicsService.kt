// Stand-in for the ads SDK's topics service (com.unity3d.services.ads.topics), used by ads/di: a
// plain class holding what it is given.
package com.unity3d.services.ads.topics

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers

class TopicsService(val context: Context, val dispatchers: ISDKDispatchers)
