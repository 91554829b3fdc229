package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

/**
 * Only ISDKDispatchers is needed, because the state takes no other dependency here.
 */
internal object InitializeStateCompleteDefinition : Function2<jc.a_2, gc.a_2, InitializeStateComplete> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): InitializeStateComplete = InitializeStateComplete(
    scope.e(ISDKDispatchers::class, null, null)
  )
}
