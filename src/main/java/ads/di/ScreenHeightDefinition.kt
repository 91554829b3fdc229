/*
 * Produces the ExposedFunction from getScreenHeight, wired to the DeviceInfoRepository that the
 * scope resolves by type.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ScreenHeightDefinition : Function2<Scope, ParametersHolder, ExposedFunction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExposedFunction {
        // Only p1 is read, and the lookup has no qualifier, so the unqualified
        // DeviceInfoRepository binding is the one used.
        return getScreenHeight(
            deviceInfoRepository = p1.get(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }
}
