package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import hc.c_2
import kotlinx.coroutines.CoroutineDispatcher
import s.f_2
import unnamed.Auid

/** Factory for creating the data store for the privacy FSM. */
fun KoinModule.PrivacyFsmDataStoreDefinition(): (jc.a_2, gc.a_2) -> f_2<Auid> =
    { scope: jc.a_2, params: gc.a_2 ->
        privacyFsmDataStore(
            scope.e(Context::class, null, null),
            scope.e(CoroutineDispatcher::class, c_2("io_dispatcher"), null),
        )
    }
