package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineExceptionHandler as k0_2
import kotlinx.coroutines.CoroutineScope as o0_2
import kotlinx.coroutines.Job as y1_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SdkScopeDefinition(
    private val module: KoinModule
) : Function2<Scope, ParametersHolder, o0_2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): o0_2 {
        // Argument order matters: dispatchers first, then the k0_2 looked up with "sdk", then the
        // y1_2 looked up with "public_job".
        return module.initCoroutineScope(
            p1.get(
                ISDKDispatchers::class,
                null,
                null
            ),
            p1.get(
                k0_2::class,
                named("sdk"),
                null
            ),
            p1.get(
                y1_2::class,
                named("public_job"),
                null
            )
        )
    }
}
