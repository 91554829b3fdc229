package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate
import kotlin.jvm.functions.Function2

internal object InitializeCreateDefinition: Function2<jc.a_2, gc.a_2, InitializeStateCreate> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): InitializeStateCreate {
        // Needs only the SDK dispatchers, looked up the same way as in the error and config
        // states.
        return InitializeStateCreate(
            sdkDispatchers = p1.e(
                ISDKDispatchers::class,
                null,
                null
            )
        )
    }
}
