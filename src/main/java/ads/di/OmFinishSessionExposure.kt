package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

/**
 * Both OmFinishSession and an AdObject must come from scope before omFinishSession can build the
 * ExposedFunction.
 */
internal object OmFinishSessionExposure : Function2<jc.a_2, gc.a_2, ExposedFunction> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): ExposedFunction = omFinishSession(
    scope.e(OmFinishSession::class, null, null),
    scope.e(AdObject::class, null, null)
  )
}
