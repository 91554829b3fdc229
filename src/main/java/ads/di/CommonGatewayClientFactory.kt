/*
 * Assembles a CommonGatewayClient from four dependencies, each resolved by type from the calling
 * Koin scope without qualifiers. The parameters holder is ignored.
 */
package ads.di

import com.unity3d.ads.gatewayclient.CommonGatewayClient
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object CommonGatewayClientFactory : TwoArgFunction<KoinScope, KoinParameters, CommonGatewayClient> {
    /**
     * The four unqualified gets are positional. Their inferred types follow the constructor's
     * parameter order, so reordering them or the constructor changes which definitions Koin
     * resolves.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): CommonGatewayClient =
        CommonGatewayClient(
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = null, parameters = null),
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = null, parameters = null)
        )
}
