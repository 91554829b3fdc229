/*
 * Exposes omFinishSession as an ExposedFunction bound to the scope's OmFinishSession use case and
 * an AdObject.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OmFinishSessionExposure : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * The AdObject is resolved unqualified from the same scope, so the exposed function acts on
   * whichever AdObject that scope provides.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ExposedFunction = omFinishSession(
    scope.get(OmFinishSession::class, null, null),
    scope.get(AdObject::class, null, null)
  )
}
