/*
 * Yields the ExposedFunction from sendPrivacyUpdateRequest, passing it a single dependency
 * resolved by type from the calling Koin scope.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object SendPrivacyUpdateExposure : TwoArgFunction<KoinScope, KoinParameters, ExposedFunction> {
    /**
     * The parameters holder is never read, so per-lookup values have no effect on the resulting
     * function.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): ExposedFunction = sendPrivacyUpdateRequest(
        p1.get(
            qualifier = null,
            parameters = null
        )
    )
}
