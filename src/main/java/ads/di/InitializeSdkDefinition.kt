/*
 * Wires InitializeSDK with the SDK dispatchers, the local config file reader and seven initialize
 * state steps: reset, error, config, create, load cache, load web and complete. Each is resolved
 * from the Koin scope without a qualifier, and the call-time parameters are ignored.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeSdkDefinition : Function2<Scope, ParametersHolder, InitializeSDK> {
  /**
   * The nine arguments are positional and each is a different class. Any change to the
   * InitializeSDK constructor's parameter order has to be mirrored in the order of these lookups.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): InitializeSDK = InitializeSDK(
    scope.get(ISDKDispatchers::class, null, null),
    scope.get(ConfigFileFromLocalStorage::class, null, null),
    scope.get(InitializeStateReset::class, null, null),
    scope.get(InitializeStateError::class, null, null),
    scope.get(InitializeStateConfig::class, null, null),
    scope.get(InitializeStateCreate::class, null, null),
    scope.get(InitializeStateLoadCache::class, null, null),
    scope.get(InitializeStateLoadWeb::class, null, null),
    scope.get(InitializeStateComplete::class, null, null)
  )
}
