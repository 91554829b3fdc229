package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import parameter.KoinParameters
import qualifier.NamedQualifier
import scope.KoinScope
import kotlinx.coroutines.CoroutineDispatcher
import datastore.DataStore
import unnamed.Auid

/**
 * The dispatcher is looked up by the "io_dispatcher" name, so renaming that qualifier where it is
 * registered breaks this lookup.
 */
internal fun PrivacyDataStoreFactory(module: KoinModule): Function2<KoinScope, KoinParameters, DataStore<Auid>> = { scope: KoinScope, params: KoinParameters -> module.privacyDataStore(scope.get(Context::class, null, null), scope.get(CoroutineDispatcher::class, NamedQualifier("io_dispatcher"), null))
}
