/*
 * Builds a SendPrivacyUpdateRequest for Koin from three dependencies resolved in the calling
 * scope.
 */
package ads.di

import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object SendPrivacyUpdateRequestFactory :
    (Scope, ParametersHolder) -> SendPrivacyUpdateRequest {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SendPrivacyUpdateRequest = SendPrivacyUpdateRequest(
        scope.get(qualifier = null),
        scope.get(qualifier = StringQualifier("other_req")),
        scope.get(qualifier = null)
    )
}
