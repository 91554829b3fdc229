/*
 * Adapts the IDFI data store into a ByteStringDataSource through the injected module, in the same
 * way the AUID data source factory converts its store.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction

/**
 * Keeps the module as a constructor field because idfiDataStore is an instance method on it,
 * unlike the dependency-free factories declared as objects.
 */
class IdfiDataSourceFactory(private val module: com.unity3d.services.core.di.KoinModule) : TwoArgFunction<KoinScope,
        KoinParameters, ByteStringDataSource> {
    /**
     * Builds the IDFI data source from the data store registered under the "idfi.pb" qualifier.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): ByteStringDataSource {
        // Koin throws if no definition is registered under this exact qualifier, so renaming the
        // registration requires changing the string here too.
        return module.idfiDataStore(
            p1.get(
                qualifier = NamedQualifier("idfi.pb"),
                parameters = null
            )
        )
    }
}
