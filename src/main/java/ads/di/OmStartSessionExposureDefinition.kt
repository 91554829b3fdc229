/*
 * Combines the scope's AndroidOmStartSession and AdObject into an ExposedFunction through
 * omStartSession. Both are resolved from the scope and the parameters are not read, so the
 * definition can only be resolved where an AdObject is bound.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object OmStartSessionExposureDefinition : (KoinScope, KoinParameters) -> ExposedFunction {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): ExposedFunction {
        return omStartSession(scope.get(AndroidOmStartSession::class, null, null), scope.get(AdObject::class, null, null))
    }
}
