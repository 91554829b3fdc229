package ads.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl

import parameter.KoinParameters
import scope.KoinScope

internal object OpenUrlHandlerDefinition : (KoinScope, KoinParameters) -> AndroidHandleOpenUrl {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidHandleOpenUrl {
        // Only the unqualified Context is passed; call-site parameters are not used.
        return AndroidHandleOpenUrl(scope.get(Context::class, null, null))
    }
}
