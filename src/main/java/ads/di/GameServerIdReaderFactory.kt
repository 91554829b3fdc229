package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import hc.c_2

/** Factory for creating an instance of [GameServerIdReader]. */
val GameServerIdReaderFactory: (jc.a_2, gc.a_2) -> GameServerIdReader = {
        scope: jc.a_2,
        params: gc.a_2 ->
    GameServerIdReader(
        scope.e(JsonStorage::class, c_2("PUBLIC"), null),
    )
}
