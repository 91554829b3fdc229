/*
 * Turns the data store registered under the "auid.pb" qualifier into a ByteStringDataSource by
 * handing it to the module's one-argument auidDataStore.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

/**
 * Holds the module because the conversion is an instance method on it. The qualifier string must
 * equal the registered name exactly, or resolution fails.
 */
class AuidDataSourceFactory(private val module: com.unity3d.services.core.di.KoinModule) : TwoArgFunction<KoinScope, KoinParameters, ByteStringDataSource> {
    override fun invoke(p1: KoinScope, p2: KoinParameters): ByteStringDataSource {
        return module.auidDataStore(
            p1.get(
                qualifier = NamedQualifier("auid.pb"),
                parameters = null
            )
        )
    }
}
