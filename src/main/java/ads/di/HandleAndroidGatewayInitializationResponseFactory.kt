package ads.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import hc.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * Factory for creating an instance of [HandleAndroidGatewayInitializationResponse].
 */
val HandleAndroidGatewayInitializationResponseFactory:
    (jc.a_2, gc.a_2) -> HandleAndroidGatewayInitializationResponse =
    { scope: jc.a_2, params: gc.a_2 ->
        HandleAndroidGatewayInitializationResponse(
            scope.e(TransactionEventManager::class, null, null),
            scope.e(TriggerInitializationCompletedRequest::class, null, null),
            scope.e(SessionRepository::class, null, null),
            scope.e(CoroutineScope::class, c_2("init_scope"), null),
        )
    }
