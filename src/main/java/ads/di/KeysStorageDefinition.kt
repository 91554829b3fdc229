package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getKeysStorage
import kotlin.jvm.functions.Function2

internal object KeysStorageDefinition : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        // Needs no lookups; both arguments are unused.
        return getKeysStorage()
    }
}
