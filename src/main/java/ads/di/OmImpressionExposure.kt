package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

/**
 * Like OmFinishSessionExposure, this pairs the OM use case with an AdObject from scope to form an
 * ExposedFunction.
 */
internal object OmImpressionExposure : Function2<jc.a_2, gc.a_2, ExposedFunction> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): ExposedFunction = omImpression(
    scope.e(OmImpressionOccurred::class, null, null),
    scope.e(AdObject::class, null, null)
  )
}
