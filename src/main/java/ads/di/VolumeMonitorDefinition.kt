package ads.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.functions.Function2

internal class VolumeMonitorDefinition(
    private val module: KoinModule
) : Function2<jc.a_2, gc.a_2, VolumeChangeMonitor> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): VolumeChangeMonitor {
        // The module builds the monitor; this definition only looks up the VolumeChange it is
        // given.
        return module.volumeChangeMonitor(
            volumeChange = p1.e(
                VolumeChange::class,
                null,
                null
            )
        )
    }
}
