/*
 * Builds the InitializeStateConfig step from the SDK dispatchers and an
 * InitializeStateConfigWithLoader. Both are resolved unqualified from the scope and passed in that
 * order.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeStateConfigDefinition : Function2<Scope, ParametersHolder, InitializeStateConfig> {
  /**
   * The call-time parameters play no part in the construction.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): InitializeStateConfig = InitializeStateConfig(
    scope.get(ISDKDispatchers::class, null, null),
    scope.get(InitializeStateConfigWithLoader::class, null, null)
  )
}
