package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import gc.KoinParameters
import hc.NamedQualifier
import jc.KoinScope
import na.TwoArgFunction

class AuidDataSourceFactory(private val module: com.unity3d.services.core.di.KoinModule) : TwoArgFunction<KoinScope, KoinParameters, ByteStringDataSource> {
    override fun invoke(p1: KoinScope, p2: KoinParameters): ByteStringDataSource {
        // Resolves the data store named "auid.pb"; the qualifier must equal its registered name
        // exactly.
        return module.auidDataStore(
            p1.get(
                qualifier = NamedQualifier("auid.pb"),
                parameters = null
            )
        )
    }
}
