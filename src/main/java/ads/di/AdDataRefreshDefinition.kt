/*
 * Builds an AndroidRefresh by resolving four collaborators from the Koin scope on each invocation
 * and ignores the parameters. The module must register a CoroutineDispatcher named
 * "default_dispatcher" and a GetRequestPolicy named "ad_req"; the other two lookups resolve by
 * type alone.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope

import kotlinx.coroutines.CoroutineDispatcher

internal object AdDataRefreshDefinition : (KoinScope, KoinParameters) -> AndroidRefresh {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidRefresh {
        // The arguments are positional, so this order must match the constructor's parameter
        // order.
        return AndroidRefresh(
            scope.get(CoroutineDispatcher::class, NamedQualifier("default_dispatcher"), null),
            scope.get(GetAdDataRefreshRequest::class, null, null),
            scope.get(GetRequestPolicy::class, NamedQualifier("ad_req"), null),
            scope.get(GatewayClient::class, null, null)
        )
    }
}
