/*
 * Supplies DataStore<Auid> by delegating to the module's three-argument auidDataStore, with every
 * dependency taken from the calling Koin scope and the parameters holder ignored.
 */
package ads.di

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlin.Function2 as TwoArgFunction
import androidx.datastore.core.DataStore
import unnamed.Auid

/**
 * Builds the AUID data store from the context, the IO dispatcher and the shared preferences source.
 */
class AuidDataStoreFactory(private val module: com.unity3d.services.core.di.KoinModule) : TwoArgFunction<KoinScope, KoinParameters, DataStore<Auid>> {
    /**
     * Only the first argument is resolved by type alone. The other two use string qualifiers that
     * must match the names used at registration character for character.
     */
    override fun invoke(p1: KoinScope, p2: KoinParameters): DataStore<Auid> {
        return module.auidDataStore(
            p1.get(
                qualifier = null,
                parameters = null
            ), p1.get(qualifier = NamedQualifier("io_dispatcher"), parameters = null),
            p1.get(qualifier = NamedQualifier("supersonic_shared_preferen"), parameters = null)
        )
    }
}
