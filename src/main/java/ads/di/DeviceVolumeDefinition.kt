package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import kotlin.jvm.functions.Function2

internal object DeviceVolumeDefinition : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        // Only DeviceInfoRepository is looked up; the same lookup feeds the max-volume and
        // screen-height functions.
        return getDeviceVolume(
            deviceInfoRepository = p1.e(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }
}
