package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * getTokenCoroutineScope on the held module combines ISDKDispatchers with the exception handler and
 * job lookups tagged "sdk" and "public_job".
 */
internal class TokenCoroutineScopeFactory(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, CoroutineScope> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): CoroutineScope = module.getTokenCoroutineScope(
    scope.get(ISDKDispatchers::class, null, null),
    scope.get(CoroutineExceptionHandler::class, named("sdk"), null),
    scope.get(Job::class, named("public_job"), null)
  )
}
