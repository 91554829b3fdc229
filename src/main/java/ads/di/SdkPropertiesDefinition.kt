package ads.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import kotlin.jvm.functions.Function2

internal object SdkPropertiesDefinition : Function2<jc.a_2, gc.a_2, AndroidSDKPropertiesManager> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): AndroidSDKPropertiesManager {
        // Created with no dependencies; a new manager on every call.
        return AndroidSDKPropertiesManager()
    }
}
