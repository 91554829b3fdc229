/*
 * Creates a GetAndroidUniversalRequestForPayLoad from the scope's GetUniversalRequestSharedData
 * binding, so that shared-data use case must be registered. The Koin parameters are not used.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object UniversalRequestPayloadDefinition : (KoinScope, KoinParameters) -> GetAndroidUniversalRequestForPayLoad {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): GetAndroidUniversalRequestForPayLoad {
        return GetAndroidUniversalRequestForPayLoad(scope.get(GetUniversalRequestSharedData::class, null, null))
    }
}
