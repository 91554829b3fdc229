package ads.di

import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

/**
 * Both dependencies come from unqualified bindings, and a missing definition makes Koin throw when
 * this is created.
 */
internal object GetAndroidInitializationCompletedRequestFactory :
    (Scope, a_2) -> GetAndroidInitializationCompletedRequest {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetAndroidInitializationCompletedRequest = GetAndroidInitializationCompletedRequest(
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
