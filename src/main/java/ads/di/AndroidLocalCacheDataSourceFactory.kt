package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import gc.KoinParameters
import jc.KoinScope
import na.TwoArgFunction

object AndroidLocalCacheDataSourceFactory : TwoArgFunction<KoinScope, KoinParameters, AndroidLocalCacheDataSource> {
    /**
     * Constructed with no arguments; neither the scope nor the parameters are read.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): AndroidLocalCacheDataSource =
        AndroidLocalCacheDataSource()
}
