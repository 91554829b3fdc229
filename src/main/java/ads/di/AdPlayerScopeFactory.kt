package ads.di

import com.unity3d.ads.adplayer.AdPlayerScope
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating an instance of [AdPlayerScope]. */
val AdPlayerScopeFactory: (Scope, ParametersHolder) -> AdPlayerScope =
    { scope: Scope, params: ParametersHolder ->
        AdPlayerScope(scope.get(CoroutineDispatcher::class, named("default_dispatcher"), null))
    }
