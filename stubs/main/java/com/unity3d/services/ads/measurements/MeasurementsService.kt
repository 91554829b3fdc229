// Stand-in for the ads SDK's measurements service (com.unity3d.services.ads.measurements), used by
// ads/di: a plain class holding what it is given.
package com.unity3d.services.ads.measurements

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers

class MeasurementsService(val context: Context, val dispatchers: ISDKDispatchers)
