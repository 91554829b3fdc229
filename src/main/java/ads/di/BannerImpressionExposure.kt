package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import gc.KoinParameters
import jc.KoinScope
import na.TwoArgFunction

object BannerImpressionExposure : TwoArgFunction<KoinScope, KoinParameters, ExposedFunction> {
    /**
     * The counter function receives the single unnamed binding of its parameter type; p2 goes
     * unused.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): ExposedFunction = incrementBannerImpressionCount(
        p1.get(
            qualifier = null,
            parameters = null
        )
    )
}
