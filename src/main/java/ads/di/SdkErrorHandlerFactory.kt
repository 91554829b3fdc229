package ads.di

import com.unity3d.services.SDKErrorHandler
import gc.KoinParameters
import hc.NamedQualifier
import jc.KoinScope
import na.TwoArgFunction

object SdkErrorHandlerFactory : TwoArgFunction<KoinScope, KoinParameters, SDKErrorHandler> {
    /**
     * Only the first argument is the named IO dispatcher; the remaining three come from unnamed
     * bindings matched by parameter type.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): SDKErrorHandler = SDKErrorHandler(
        p1.get(
            qualifier = NamedQualifier("io_dispatcher"),
            parameters = null
        ), p1.get(
            qualifier = null,
            parameters = null
        ),
        p1.get(qualifier = null, parameters = null),
        p1.get(qualifier = null, parameters = null)
    )
}
