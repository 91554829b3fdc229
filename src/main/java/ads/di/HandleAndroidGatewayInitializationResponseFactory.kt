package ads.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Factory for creating an instance of [HandleAndroidGatewayInitializationResponse].
 */
val HandleAndroidGatewayInitializationResponseFactory:
    (Scope, ParametersHolder) -> HandleAndroidGatewayInitializationResponse =
    { scope: Scope, params: ParametersHolder ->
        HandleAndroidGatewayInitializationResponse(
            scope.get(TransactionEventManager::class, null, null),
            scope.get(TriggerInitializationCompletedRequest::class, null, null),
            scope.get(SessionRepository::class, null, null),
            scope.get(CoroutineScope::class, named("init_scope"), null),
        )
    }
