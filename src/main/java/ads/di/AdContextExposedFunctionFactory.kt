package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

/**
 * Each scope.get passes no qualifier and no parameters, so it resolves the default binding for
 * that type. The arguments must stay in the order getAdContext declares them.
 */
internal val AdContextExposedFunctionFactory: Function2<KoinScope, KoinParameters, ExposedFunction> = { scope: KoinScope, params: KoinParameters -> getAdContext(scope.get(GetAndroidAdPlayerContext::class, null, null), scope.get(AdData::class, null, null), scope.get(ImpressionConfig::class, null, null), scope.get(AdDataRefreshToken::class, null, null), scope.get(IsOMActivated::class, null, null), scope.get(AdObject::class, null, null))
}
