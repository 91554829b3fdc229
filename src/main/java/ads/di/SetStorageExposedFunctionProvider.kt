package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.setStorage

/**
 * Supplies the setStorage exposed function; neither argument is read.
 */
internal object SetStorageExposedFunctionProvider : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        return setStorage()
    }
}
