/*
 * Builds a GetAndroidInitializationCompletedRequest for Koin by resolving its two constructor
 * dependencies from the calling scope by type; a missing definition for either makes resolution
 * fail at runtime.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidInitializationCompletedRequestFactory :
    (Scope, ParametersHolder) -> GetAndroidInitializationCompletedRequest {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetAndroidInitializationCompletedRequest = GetAndroidInitializationCompletedRequest(
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
