/*
 * Creates an AndroidLifecycleDataSource with no dependencies. Neither the Koin scope nor the
 * parameters are read, so whether one instance is shared depends only on how this definition is
 * registered.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

object AndroidLifecycleDataSourceFactory : TwoArgFunction<KoinScope, KoinParameters, AndroidLifecycleDataSource> {
    override fun invoke(p1: KoinScope, p2: KoinParameters): AndroidLifecycleDataSource =
        AndroidLifecycleDataSource()
}
