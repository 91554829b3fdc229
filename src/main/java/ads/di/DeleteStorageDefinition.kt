package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.deleteStorage
import kotlin.jvm.functions.Function2

internal object DeleteStorageDefinition : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        // Takes nothing from p1 or p2; the returned function is built without lookups.
        return deleteStorage()
    }
}
