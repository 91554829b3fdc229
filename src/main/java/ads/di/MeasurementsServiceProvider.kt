/*
 * Koin factory that has the KoinModule's measurementService create the MeasurementsService,
 * supplying the Context and the ISDKDispatchers from the scope.
 */
package ads.di

import android.content.Context

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MeasurementsServiceProvider(private val koinModule: KoinModule) : (Scope, ParametersHolder) -> MeasurementsService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeasurementsService {
        // with makes the module the receiver for the measurementService call. Each dependency is
        // resolved afresh on each invocation.
        return with(koinModule) {
            measurementService(
                context = scope.get<Context>(),
                dispatchers = scope.get<ISDKDispatchers>()
            )
        }
    }
}
