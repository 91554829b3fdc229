package ads.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [StoreEventListenerFactory]. */
val StoreEventListenerFactoryFactory: (Scope, ParametersHolder) -> StoreEventListenerFactory =
    { scope: Scope, params: ParametersHolder ->
        StoreEventListenerFactory(
            scope.get(StoreWebViewEventSender::class, null, null),
        )
    }
