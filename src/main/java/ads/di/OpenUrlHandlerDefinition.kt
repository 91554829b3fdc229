/*
 * Supplies an AndroidHandleOpenUrl built around the Android Context resolved from the scope. The
 * parameters holder is not consulted, so a Context binding is required.
 */
package ads.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object OpenUrlHandlerDefinition : (KoinScope, KoinParameters) -> AndroidHandleOpenUrl {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidHandleOpenUrl {
        return AndroidHandleOpenUrl(scope.get(Context::class, null, null))
    }
}
