/*
 * Delegates VolumeChangeMonitor construction to the module's volumeChangeMonitor, passing the
 * VolumeChange that the scope resolves by type.
 */
package ads.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Holds the KoinModule so that invoke can call its factory rather than construct the monitor
 * itself.
 */
internal class VolumeMonitorDefinition(
    private val module: KoinModule
) : Function2<Scope, ParametersHolder, VolumeChangeMonitor> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VolumeChangeMonitor {
        // p2 is unused, and the VolumeChange lookup takes no qualifier.
        return module.volumeChangeMonitor(
            volumeChange = p1.get(
                VolumeChange::class,
                null,
                null
            )
        )
    }
}
