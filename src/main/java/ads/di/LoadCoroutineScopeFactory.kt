package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import hc.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.y1_2

/** Factory for creating a [CoroutineScope] for load operations. */
fun KoinModule.LoadCoroutineScopeFactory(): (jc.a_2, gc.a_2) -> CoroutineScope =
    { scope: jc.a_2, _: gc.a_2 ->
        loadCoroutineScope(
            scope.e(ISDKDispatchers::class, null, null),
            scope.e(k0_2::class, c_2("sdk"), null),
            scope.e(y1_2::class, c_2("public_job"), null),
        )
    }
