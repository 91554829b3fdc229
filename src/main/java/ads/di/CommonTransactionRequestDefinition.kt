/*
 * Builds a GetCommonTransactionRequest from the DeviceInfoRepository resolved in the scope. The
 * parameters holder is never read, so callers cannot pass the repository in directly.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object CommonTransactionRequestDefinition : (KoinScope, KoinParameters) -> GetCommonTransactionRequest {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): GetCommonTransactionRequest {
        return GetCommonTransactionRequest(scope.get(DeviceInfoRepository::class, null, null))
    }
}
