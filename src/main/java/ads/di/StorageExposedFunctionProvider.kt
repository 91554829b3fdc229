package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getStorage

/**
 * Supplies the getStorage exposed function; neither argument is read.
 */
internal object StorageExposedFunctionProvider : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        return getStorage()
    }
}
