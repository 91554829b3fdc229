/*
 * Exposes omImpression as an ExposedFunction bound to the scope's OmImpressionOccurred use case
 * and an AdObject.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OmImpressionExposure : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * The AdObject comes from the same scope without a qualifier, so the impression is tied to that
   * scope's ad.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ExposedFunction = omImpression(
    scope.get(OmImpressionOccurred::class, null, null),
    scope.get(AdObject::class, null, null)
  )
}
