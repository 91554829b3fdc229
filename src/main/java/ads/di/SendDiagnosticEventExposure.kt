package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

/**
 * Closure that provides the exposed function for sending diagnostic events.
 * It resolves a SendDiagnosticEvent instance and injects the current ad object into the exposure function.
 */
object SendDiagnosticEventExposure : TwoArgFunction<KoinScope, KoinParameters, ExposedFunction> {
    /**
     * The AdObject is the unnamed AdObject binding of this scope, so this must be invoked in a
     * scope that provides one; p2 is not consulted.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): ExposedFunction = sendDiagnosticEvent(
        p1.get<SendDiagnosticEvent>(
            qualifier = null,
            parameters = null
        ), p1.get<AdObject>(qualifier = null, parameters = null)
    )
}
