package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.readStorage

/**
 * Needs nothing from scope, because readStorage() takes no arguments.
 */
internal object ReadStorageExposure : Function2<jc.a_2, gc.a_2, ExposedFunction> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): ExposedFunction = readStorage()
}
