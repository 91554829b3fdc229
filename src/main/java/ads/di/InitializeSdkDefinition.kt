package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

/**
 * Builds InitializeSDK from nine lookups on scope, one for each dependency. It keeps no state of
 * its own, so a singleton object is enough.
 */
internal object InitializeSdkDefinition : Function2<jc.a_2, gc.a_2, InitializeSDK> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): InitializeSDK = InitializeSDK(
    scope.e(ISDKDispatchers::class, null, null),
    scope.e(ConfigFileFromLocalStorage::class, null, null),
    scope.e(InitializeStateReset::class, null, null),
    scope.e(InitializeStateError::class, null, null),
    scope.e(InitializeStateConfig::class, null, null),
    scope.e(InitializeStateCreate::class, null, null),
    scope.e(InitializeStateLoadCache::class, null, null),
    scope.e(InitializeStateLoadWeb::class, null, null),
    scope.e(InitializeStateComplete::class, null, null)
  )
}
