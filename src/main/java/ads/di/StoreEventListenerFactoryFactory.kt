package ads.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

/** Factory for creating instances of [StoreEventListenerFactory]. */
val StoreEventListenerFactoryFactory: (jc.a_2, gc.a_2) -> StoreEventListenerFactory =
    { scope: jc.a_2, params: gc.a_2 ->
        StoreEventListenerFactory(
            scope.e(StoreWebViewEventSender::class, null, null),
        )
    }
