/*
 * Returns a new AndroidSDKPropertiesManager built with no arguments. Neither the scope nor the
 * parameters are used.
 */
package ads.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SdkPropertiesDefinition : Function2<Scope, ParametersHolder, AndroidSDKPropertiesManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidSDKPropertiesManager {
        return AndroidSDKPropertiesManager()
    }
}
