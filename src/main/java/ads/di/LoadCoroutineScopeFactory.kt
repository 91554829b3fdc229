package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating a [CoroutineScope] for load operations. */
fun KoinModule.LoadCoroutineScopeFactory(): (Scope, ParametersHolder) -> CoroutineScope =
    { scope: Scope, _: ParametersHolder ->
        loadCoroutineScope(
            scope.get(ISDKDispatchers::class, null, null),
            scope.get(CoroutineExceptionHandler::class, named("sdk"), null),
            scope.get(Job::class, named("public_job"), null),
        )
    }
