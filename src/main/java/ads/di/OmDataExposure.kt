package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData

/**
 * Unlike the other OM exposures, this needs no AdObject, only GetOmData.
 */
internal object OmDataExposure : Function2<jc.a_2, gc.a_2, ExposedFunction> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): ExposedFunction = omGetData(
    scope.e(GetOmData::class, null, null)
  )
}
