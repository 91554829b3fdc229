/*
 * Builds a GetAndroidClientInfo for Koin by resolving its two constructor dependencies from the
 * calling scope by type alone.
 */
package ads.di

import com.unity3d.ads.core.domain.GetAndroidClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidClientInfoFactory : (Scope, ParametersHolder) -> GetAndroidClientInfo {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetAndroidClientInfo = GetAndroidClientInfo(
        scope.get(qualifier = null),
        scope.get(qualifier = null),
    )
}
