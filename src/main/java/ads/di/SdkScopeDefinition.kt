package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import hc.c_2
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.y1_2
import kotlin.jvm.functions.Function2

internal class SdkScopeDefinition(
    private val module: KoinModule
) : Function2<jc.a_2, gc.a_2, o0_2> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): o0_2 {
        // Argument order matters: dispatchers first, then the k0_2 looked up with "sdk", then the
        // y1_2 looked up with "public_job".
        return module.initCoroutineScope(
            p1.e(
                ISDKDispatchers::class,
                null,
                null
            ),
            p1.e(
                k0_2::class,
                c_2("sdk"),
                null
            ),
            p1.e(
                y1_2::class,
                c_2("public_job"),
                null
            )
        )
    }
}
