/*
 * Creates the InitializeStateComplete step from the scope's ISDKDispatchers, which is looked up
 * without a qualifier.
 */
package ads.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InitializeStateCompleteDefinition : Function2<Scope, ParametersHolder, InitializeStateComplete> {
  /**
   * The parameters holder is ignored, so every call resolves the same way from the scope.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): InitializeStateComplete = InitializeStateComplete(
    scope.get(ISDKDispatchers::class, null, null)
  )
}
