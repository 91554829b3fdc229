/*
 * Produces the ExposedFunction from getDeviceVolume, wired to the DeviceInfoRepository that the
 * scope resolves by type.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DeviceVolumeDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        // Only p1 is read, and the lookup has no qualifier, so the unqualified
        // DeviceInfoRepository binding is the one used.
        return getDeviceVolume(
            deviceInfoRepository = p1.get(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }
}
