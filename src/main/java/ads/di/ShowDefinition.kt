/*
 * Constructs AndroidShow from the AdRepository, GameServerIdReader and SendDiagnosticEvent that
 * the scope resolves by type.
 */
package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ShowDefinition : Function2<Scope, ParametersHolder, AndroidShow> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidShow {
        // All three are resolved with no qualifier or parameters and passed by name. The
        // ParametersHolder p2 plays no part, so callers cannot supply per-call values through it.
        return AndroidShow(
            adRepository = p1.get(
                AdRepository::class,
                null,
                null
            ),
            gameServerIdReader = p1.get(
                GameServerIdReader::class,
                null,
                null
            ),
            getSendDiagnosticEvent = p1.get(
                SendDiagnosticEvent::class,
                null,
                null
            )
        )
    }
}
