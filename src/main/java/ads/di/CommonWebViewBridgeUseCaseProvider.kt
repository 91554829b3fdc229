package ads.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase

/**
 * Builds GetCommonWebViewBridgeUseCase with no dependencies; neither argument is read.
 */
internal object CommonWebViewBridgeUseCaseProvider : Function2<jc.a_2, gc.a_2, GetCommonWebViewBridgeUseCase> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): GetCommonWebViewBridgeUseCase {
        return GetCommonWebViewBridgeUseCase()
    }
}
