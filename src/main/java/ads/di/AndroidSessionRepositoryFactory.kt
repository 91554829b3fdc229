/*
 * Assembles an AndroidSessionRepository for Koin from six dependencies resolved in the calling
 * scope, five of them selected by named qualifier.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidSessionRepositoryFactory :
    (Scope, ParametersHolder) -> AndroidSessionRepository {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AndroidSessionRepository = AndroidSessionRepository(
        scope.get(qualifier = StringQualifier("gateway_cache.pb")),
        scope.get(qualifier = StringQualifier("privacy.pb")),
        scope.get(qualifier = StringQualifier("privacy_fsm.pb")),
        scope.get(qualifier = StringQualifier("native_configuration.pb")),
        scope.get(qualifier = null),
        scope.get(qualifier = StringQualifier("io_dispatcher"))
    )
}
