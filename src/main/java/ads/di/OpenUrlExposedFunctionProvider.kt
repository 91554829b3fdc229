package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.exposure.openUrl

/**
 * Supplies the openUrl exposed function, bound to the unqualified HandleOpenUrl.
 */
internal object OpenUrlExposedFunctionProvider : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        return openUrl(
            p1.e(HandleOpenUrl::class, null, null)
        )
    }
}
