/*
 * Builds a BackgroundWorker for Koin, handing it the single dependency resolved by type from the
 * calling scope.
 */
package ads.di

import com.unity3d.ads.core.domain.work.BackgroundWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BackgroundWorkerFactory : (Scope, ParametersHolder) -> BackgroundWorker {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BackgroundWorker = BackgroundWorker(
        scope.get(qualifier = null)
    )
}
