/*
 * Returns a new VolumeChangeContentObserver from its no-argument constructor. It makes no scope
 * lookups and ignores the parameters Koin supplies.
 */
package ads.di

import com.unity3d.services.core.device.VolumeChangeContentObserver

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object VolumeChangeObserverDefinition : (KoinScope, KoinParameters) -> VolumeChangeContentObserver {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): VolumeChangeContentObserver {
        return VolumeChangeContentObserver()
    }
}
