/*
 * Returns a new AndroidOmidManager built with no arguments. Neither the scope nor the parameters
 * are used.
 */
package ads.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OmidManagerDefinition: Function2<Scope, ParametersHolder, AndroidOmidManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidOmidManager {
        return AndroidOmidManager()
    }
}
