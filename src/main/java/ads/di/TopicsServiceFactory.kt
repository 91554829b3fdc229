/*
 * Hands TopicsService creation to the captured KoinModule, supplying the Android Context and the
 * ISDKDispatchers resolved from the Koin scope when the lambda runs.
 */
package ads.di

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal fun TopicsServiceFactory(module: KoinModule): Function2<KoinScope, KoinParameters, TopicsService> = { scope: KoinScope, params: KoinParameters -> module.topicsService(scope.get(Context::class, null, null), scope.get(ISDKDispatchers::class, null, null))
}
