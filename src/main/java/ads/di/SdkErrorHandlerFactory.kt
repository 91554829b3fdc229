/*
 * Builds an SDKErrorHandler from four dependencies in the calling Koin scope: one named dispatcher
 * and three found by type alone.
 */
package ads.di

import com.unity3d.services.SDKErrorHandler
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object SdkErrorHandlerFactory : TwoArgFunction<KoinScope, KoinParameters, SDKErrorHandler> {
    /**
     * The first argument is the dispatcher registered as "io_dispatcher", not an unqualified one.
     * The remaining three resolve by type in constructor order.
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
