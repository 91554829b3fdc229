package ads.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function2

internal object ShowDefinition : Function2<jc.a_2, gc.a_2, AndroidShow> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): AndroidShow {
        // Built fresh per call from the ad repository, the game server id reader and the
        // diagnostic event sender, which goes to getSendDiagnosticEvent.
        return AndroidShow(
            adRepository = p1.e(
                AdRepository::class,
                null,
                null
            ),
            gameServerIdReader = p1.e(
                GameServerIdReader::class,
                null,
                null
            ),
            getSendDiagnosticEvent = p1.e(
                SendDiagnosticEvent::class,
                null,
                null
            )
        )
    }
}
