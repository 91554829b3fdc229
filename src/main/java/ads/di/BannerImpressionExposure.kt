/*
 * Produces the ExposedFunction returned by incrementBannerImpressionCount, feeding it one
 * dependency resolved by type from the calling Koin scope.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object BannerImpressionExposure : TwoArgFunction<KoinScope, KoinParameters, ExposedFunction> {
    /**
     * The parameters holder is unused, so values passed at lookup cannot change which dependency
     * is injected.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): ExposedFunction = incrementBannerImpressionCount(
        p1.get(
            qualifier = null,
            parameters = null
        )
    )
}
