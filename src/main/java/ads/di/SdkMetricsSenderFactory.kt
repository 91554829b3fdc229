/*
 * Supplies the SDKMetricsSender by delegating to the sdkMetrics method of the KoinModule given at
 * construction; nothing is resolved from the scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SdkMetricsSenderFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> SDKMetricsSender {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SDKMetricsSender = module.sdkMetrics()
}
