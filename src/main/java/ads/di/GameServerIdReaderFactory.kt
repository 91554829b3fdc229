package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating an instance of [GameServerIdReader]. */
val GameServerIdReaderFactory: (Scope, ParametersHolder) -> GameServerIdReader = {
        scope: Scope,
        params: ParametersHolder ->
    GameServerIdReader(
        scope.get(JsonStorage::class, named("PUBLIC"), null),
    )
}
