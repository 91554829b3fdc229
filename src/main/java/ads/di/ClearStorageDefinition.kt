package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.clearStorage
import kotlin.jvm.functions.Function2

internal object ClearStorageDefinition : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        // Built without any lookup; p1 and p2 are both ignored here.
        return clearStorage()
    }
}
