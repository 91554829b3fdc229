/*
 * Gets the DataStore of UniversalRequestStore from the KoinModule's universalRequestDataStore. It
 * passes in the Context and a dispatcher, both resolved from the scope.
 */
package ads.di

import android.content.Context

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope

import kotlinx.coroutines.CoroutineDispatcher

import androidx.datastore.core.DataStore

import store.UniversalRequestStore

internal class UniversalRequestDataStoreDefinition(
    private val module: KoinModule
) : (KoinScope, KoinParameters) -> DataStore<UniversalRequestStore> {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): DataStore<UniversalRequestStore> {
        // The dispatcher is looked up under "io_dispatcher", not "main_dispatcher" or
        // "default_dispatcher" as in other definitions, so the store is created with that binding.
        return module.universalRequestDataStore(
            scope.get(Context::class, null, null),
            scope.get(CoroutineDispatcher::class, NamedQualifier("io_dispatcher"), null)
        )
    }
}
