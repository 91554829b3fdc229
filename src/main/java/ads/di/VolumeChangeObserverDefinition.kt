package ads.di

import com.unity3d.services.core.device.VolumeChangeContentObserver

import parameter.KoinParameters
import scope.KoinScope

internal object VolumeChangeObserverDefinition : (KoinScope, KoinParameters) -> VolumeChangeContentObserver {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): VolumeChangeContentObserver {
        // Takes nothing from the scope; every invocation yields a separate observer instance.
        return VolumeChangeContentObserver()
    }
}
