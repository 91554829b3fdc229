package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import kotlin.jvm.functions.Function2

internal object ScreenHeightDefinition : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        // Only the device info repository is looked up, the same single lookup used by the volume
        // functions.
        return getScreenHeight(
            deviceInfoRepository = p1.e(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }
}
