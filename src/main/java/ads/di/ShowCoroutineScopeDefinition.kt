/*
 * Obtains a CoroutineScope by delegating to the KoinModule's showCoroutineScope. It passes in the
 * dispatchers, an exception handler and a Job, all looked up from the scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ShowCoroutineScopeDefinition(
    private val module: KoinModule
) : (KoinScope, KoinParameters) -> CoroutineScope {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): CoroutineScope {
        // The handler must be registered as "sdk" and the Job as "public_job". Other bindings of
        // those types are not picked up here.
        return module.showCoroutineScope(
            scope.get(ISDKDispatchers::class, null, null),
            scope.get(CoroutineExceptionHandler::class, NamedQualifier("sdk"), null),
            scope.get(Job::class, NamedQualifier("public_job"), null)
        )
    }
}
