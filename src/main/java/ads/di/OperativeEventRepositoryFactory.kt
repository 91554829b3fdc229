package ads.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import gc.KoinParameters
import jc.KoinScope
import na.TwoArgFunction

object OperativeEventRepositoryFactory : TwoArgFunction<KoinScope, KoinParameters, OperativeEventRepository> {
    /**
     * No lookups happen here, so a missing binding cannot make this fail.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): OperativeEventRepository =
        OperativeEventRepository()
}
