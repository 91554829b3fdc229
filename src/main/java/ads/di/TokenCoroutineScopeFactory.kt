package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineExceptionHandler as k0_2
import kotlinx.coroutines.CoroutineScope as o0_2
import kotlinx.coroutines.Job as y1_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * getTokenCoroutineScope on the held module combines ISDKDispatchers with the k0_2 and y1_2
 * lookups tagged "sdk" and "public_job".
 */
internal class TokenCoroutineScopeFactory(
  private val module: KoinModule,
) : Function2<Scope, ParametersHolder, o0_2> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): o0_2 = module.getTokenCoroutineScope(
    scope.get(ISDKDispatchers::class, null, null),
    scope.get(k0_2::class, named("sdk"), null),
    scope.get(y1_2::class, named("public_job"), null)
  )
}
