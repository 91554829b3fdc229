package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError
import kotlin.jvm.functions.Function2

internal object InitializeErrorDefinition : Function2<jc.a_2, gc.a_2, InitializeStateError> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): InitializeStateError {
        // Like the create state, this depends only on ISDKDispatchers; p2 is unused.
        return InitializeStateError(
            sdkDispatchers = p1.e(
                ISDKDispatchers::class,
                null,
                null
            )
        )
    }
}
