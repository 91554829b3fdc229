/*
 * Wires an OperativeEventObserver from five scope lookups: a payload request builder, a coroutine
 * dispatcher, the operative event repository, the universal request data source and a background
 * worker. Only the dispatcher is qualified, so it is the one bound under the name
 * default_dispatcher rather than any unqualified CoroutineDispatcher.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OperativeEventObserverProvider : Function2<Scope, ParametersHolder, OperativeEventObserver> {
    /**
     * Changing the qualifier string would bind a different dispatcher or fail the lookup, so it
     * must match the name the dispatcher is declared under.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OperativeEventObserver {
        // The dispatcher is looked up under its named qualifier.
        return OperativeEventObserver(
            p1.get(GetUniversalRequestForPayLoad::class, null, null),
            p1.get(CoroutineDispatcher::class, named("default_dispatcher"), null),
            p1.get(OperativeEventRepository::class, null, null),
            p1.get(UniversalRequestDataSource::class, null, null),
            p1.get(BackgroundWorker::class, null, null)
        )
    }
}
