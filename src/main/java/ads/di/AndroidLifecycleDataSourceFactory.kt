package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import gc.KoinParameters
import jc.KoinScope
import na.TwoArgFunction

object AndroidLifecycleDataSourceFactory : TwoArgFunction<KoinScope, KoinParameters, AndroidLifecycleDataSource> {
    /**
     * Takes no dependencies, so scope and parameters go unused; each invocation constructs a new
     * instance.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): AndroidLifecycleDataSource =
        AndroidLifecycleDataSource()
}
