package ads.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import kotlin.jvm.functions.Function2

internal object OmidManagerDefinition: Function2<jc.a_2, gc.a_2, AndroidOmidManager> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): AndroidOmidManager {
        // A new AndroidOmidManager on each call; neither argument is used.
        return AndroidOmidManager()
    }
}
