package ads.di

import com.unity3d.ads.adplayer.AdPlayerScope
import hc.c_2
import kotlinx.coroutines.CoroutineDispatcher

/** Factory for creating an instance of [AdPlayerScope]. */
val AdPlayerScopeFactory: (jc.a_2, gc.a_2) -> AdPlayerScope =
    { scope: jc.a_2, params: gc.a_2 ->
        AdPlayerScope(scope.e(CoroutineDispatcher::class, c_2("default_dispatcher"), null))
    }
