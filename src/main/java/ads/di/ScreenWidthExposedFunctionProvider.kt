package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenWidth

/**
 * Supplies the getScreenWidth exposed function, bound to the unqualified DeviceInfoRepository.
 */
internal object ScreenWidthExposedFunctionProvider : Function2<jc.a_2, gc.a_2, ExposedFunction> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): ExposedFunction {
        return getScreenWidth(
            p1.e(DeviceInfoRepository::class, null, null)
        )
    }
}
