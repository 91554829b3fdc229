package ads.di

import com.unity3d.ads.core.domain.GetAndroidClientInfo
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

/**
 * Both dependencies are the unqualified bindings for the constructor's parameter types.
 */
internal object GetAndroidClientInfoFactory : (Scope, a_2) -> GetAndroidClientInfo {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetAndroidClientInfo = GetAndroidClientInfo(
        scope.get(qualifier = null),
        scope.get(qualifier = null),
    )
}
