package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import hc.c_2
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.y1_2

/**
 * getTokenCoroutineScope on the held module combines ISDKDispatchers with the k0_2 and y1_2
 * lookups tagged "sdk" and "public_job".
 */
internal class TokenCoroutineScopeFactory(
  private val module: KoinModule,
) : Function2<jc.a_2, gc.a_2, o0_2> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): o0_2 = module.getTokenCoroutineScope(
    scope.e(ISDKDispatchers::class, null, null),
    scope.e(k0_2::class, c_2("sdk"), null),
    scope.e(y1_2::class, c_2("public_job"), null)
  )
}
