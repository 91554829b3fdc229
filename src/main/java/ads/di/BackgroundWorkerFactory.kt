package ads.di

import com.unity3d.ads.core.domain.work.BackgroundWorker
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

/**
 * The single dependency is the unqualified binding for the parameter type.
 */
internal object BackgroundWorkerFactory : (Scope, a_2) -> BackgroundWorker {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): BackgroundWorker = BackgroundWorker(
        scope.get(qualifier = null)
    )
}
