package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import hc.c_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies OperativeEventObserver; only the dispatcher carries a qualifier, and that name must
 * match the one its declaration uses.
 */
internal object OperativeEventObserverProvider : Function2<jc.a_2, gc.a_2, OperativeEventObserver> {
    /**
     * Arguments follow the OperativeEventObserver constructor's order; the second argument is not
     * read.
     */
    override fun invoke(p1: jc.a_2, p2: gc.a_2): OperativeEventObserver {
        // The dispatcher is looked up under its named qualifier.
        return OperativeEventObserver(
            p1.e(GetUniversalRequestForPayLoad::class, null, null),
            p1.e(CoroutineDispatcher::class, c_2("default_dispatcher"), null),
            p1.e(OperativeEventRepository::class, null, null),
            p1.e(UniversalRequestDataSource::class, null, null),
            p1.e(BackgroundWorker::class, null, null)
        )
    }
}
