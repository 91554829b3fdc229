/*
 * Assembles an AndroidLoad for Koin from eight dependencies pulled out of the calling scope, two
 * by named qualifier and six by type alone.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidLoadFactory : (Scope, ParametersHolder) -> AndroidLoad {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AndroidLoad = AndroidLoad(
        scope.get(qualifier = StringQualifier("default_dispatcher")),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = StringQualifier("ad_req")),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
        scope.get(qualifier = null),
    )
}
