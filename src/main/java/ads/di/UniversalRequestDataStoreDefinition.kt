package ads.di

import android.content.Context

import com.unity3d.services.core.di.KoinModule

import parameter.KoinParameters
import qualifier.NamedQualifier
import scope.KoinScope

import kotlinx.coroutines.CoroutineDispatcher

import datastore.DataStore

import store.UniversalRequestStore

internal class UniversalRequestDataStoreDefinition(
    private val module: KoinModule
) : (KoinScope, KoinParameters) -> DataStore<UniversalRequestStore> {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): DataStore<UniversalRequestStore> {
        // Delegates building to the module, passing the Context and the dispatcher registered
        // under "io_dispatcher"; both must resolve first.
        return module.universalRequestDataStore(
            scope.get(Context::class, null, null),
            scope.get(CoroutineDispatcher::class, NamedQualifier("io_dispatcher"), null)
        )
    }
}
