package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import kotlin.jvm.functions.Function2

internal object DeviceMaxVolumeDefinition : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        // Shares the DeviceInfoRepository lookup with the volume and screen height functions;
        // nothing else is looked up.
        return getDeviceMaxVolume(
            deviceInfoRepository = p1.e(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }
}
