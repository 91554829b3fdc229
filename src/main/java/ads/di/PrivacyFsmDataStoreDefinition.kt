package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.core.DataStore
import unnamed.Auid
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating the data store for the privacy FSM. */
fun KoinModule.PrivacyFsmDataStoreDefinition(): (Scope, ParametersHolder) -> DataStore<Auid> =
    { scope: Scope, params: ParametersHolder ->
        privacyFsmDataStore(
            scope.get(Context::class, null, null),
            scope.get(CoroutineDispatcher::class, named("io_dispatcher"), null),
        )
    }
