/*
 * Creates the privacy DataStore of Auid through the KoinModule, using the Android Context and the
 * dispatcher bound under the "io_dispatcher" qualifier.
 */
package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.core.DataStore
import unnamed.Auid

/**
 * Without that qualifier, Koin would resolve the unqualified CoroutineDispatcher binding instead
 * of the one named "io_dispatcher".
 */
internal fun PrivacyDataStoreFactory(module: KoinModule): Function2<KoinScope, KoinParameters, DataStore<Auid>> = { scope: KoinScope, params: KoinParameters -> module.privacyDataStore(scope.get(Context::class, null, null), scope.get(CoroutineDispatcher::class, NamedQualifier("io_dispatcher"), null))
}
