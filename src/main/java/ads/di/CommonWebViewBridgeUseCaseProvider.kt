/*
 * Each call of invoke constructs a new GetCommonWebViewBridgeUseCase; it takes no dependencies, so
 * neither the scope nor the parameters are consulted.
 */
package ads.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CommonWebViewBridgeUseCaseProvider : Function2<Scope, ParametersHolder, GetCommonWebViewBridgeUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetCommonWebViewBridgeUseCase {
        return GetCommonWebViewBridgeUseCase()
    }
}
