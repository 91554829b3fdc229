/*
 * Hands the container an ExposedFunction made by omGetData around the scope's GetOmData.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OmDataExposure : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * What is returned is the wrapping function, not GetOmData itself.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ExposedFunction = omGetData(
    scope.get(GetOmData::class, null, null)
  )
}
