/*
 * Creates the screen-width ExposedFunction by passing the scope's DeviceInfoRepository to
 * getScreenWidth. That repository is the only dependency the function receives.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ScreenWidthExposedFunctionProvider : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        return getScreenWidth(
            p1.get(DeviceInfoRepository::class, null, null)
        )
    }
}
