/*
 * Obtains a coroutine Job from the captured KoinModule's publicApiJob, handing it the
 * DiagnosticEventRepository resolved from the scope.
 */
package ads.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlinx.coroutines.Job

internal fun PublicApiJobFactory(module: KoinModule): Function2<KoinScope, KoinParameters, Job> = { scope: KoinScope, params: KoinParameters -> module.publicApiJob(scope.get(DiagnosticEventRepository::class, null, null))
}
