/*
 * Creates a StoreWebViewEventSender with its no-argument constructor; no scope lookups are needed.
 */
package ads.di

import com.unity3d.services.store.StoreWebViewEventSender
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal val StoreWebViewEventSenderFactory: Function2<KoinScope, KoinParameters, StoreWebViewEventSender> = { scope: KoinScope, params: KoinParameters -> StoreWebViewEventSender()
}
