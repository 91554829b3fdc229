package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

/**
 * Dispatchers come first, then InitializeStateConfigWithLoader. Swapping them breaks the
 * positional constructor call.
 */
internal object InitializeStateConfigDefinition : Function2<jc.a_2, gc.a_2, InitializeStateConfig> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): InitializeStateConfig = InitializeStateConfig(
    scope.e(ISDKDispatchers::class, null, null),
    scope.e(InitializeStateConfigWithLoader::class, null, null)
  )
}
