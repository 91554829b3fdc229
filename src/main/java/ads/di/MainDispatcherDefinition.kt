/*
 * Gets its result entirely from the KoinModule given at construction. Each invocation delegates to
 * mainDispatcher(), and the scope and parameters go unused.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

import kotlinx.coroutines.CoroutineDispatcher

internal class MainDispatcherDefinition(
    private val module: KoinModule
) : (KoinScope, KoinParameters) -> CoroutineDispatcher {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): CoroutineDispatcher {
        return module.mainDispatcher()
    }
}
