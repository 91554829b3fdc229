/*
 * Builds an AndroidDynamicDeviceInfoDataSource for Koin by resolving its two constructor
 * dependencies from the calling scope, each looked up by parameter type alone.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidDynamicDeviceInfoDataSourceFactory :
    (Scope, ParametersHolder) -> AndroidDynamicDeviceInfoDataSource {
    /**
     * Each invocation constructs a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AndroidDynamicDeviceInfoDataSource = AndroidDynamicDeviceInfoDataSource(
        scope.get(qualifier = null),
        scope.get(qualifier = null)
    )
}
