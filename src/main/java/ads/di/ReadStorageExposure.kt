/*
 * Produces the readStorage ExposedFunction.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.readStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ReadStorageExposure : Function2<Scope, ParametersHolder, ExposedFunction> {
  /**
   * Nothing is taken from the scope or the parameters, so each call simply returns readStorage().
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ExposedFunction = readStorage()
}
