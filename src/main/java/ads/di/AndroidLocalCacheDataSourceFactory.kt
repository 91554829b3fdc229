/*
 * Returns a fresh AndroidLocalCacheDataSource and reads nothing from the Koin scope or the
 * parameters. Whether the instance is shared is therefore decided entirely by the registration
 * that uses this function.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object AndroidLocalCacheDataSourceFactory : TwoArgFunction<KoinScope, KoinParameters, AndroidLocalCacheDataSource> {
    override fun invoke(p1: KoinScope, p2: KoinParameters): AndroidLocalCacheDataSource =
        AndroidLocalCacheDataSource()
}
