/*
 * Produces the SDK CoroutineScope by delegating to the module's initCoroutineScope. It passes
 * three parts resolved from the scope: the ISDKDispatchers, a CoroutineExceptionHandler bound
 * under the "sdk" qualifier and a Job bound under "public_job".
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.qualifier.named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SdkScopeDefinition(
    private val module: KoinModule
) : Function2<Scope, ParametersHolder, CoroutineScope> {
    /**
     * The handler and job lookups need their named qualifiers, so p1 resolves only bindings
     * registered under exactly "sdk" and "public_job". An unqualified handler or job binding is
     * not picked up. p2 is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CoroutineScope {
        // Argument order matters: dispatchers first, then the exception handler looked up with "sdk",
        // then the job looked up with "public_job".
        return module.initCoroutineScope(
            p1.get(
                ISDKDispatchers::class,
                null,
                null
            ),
            p1.get(
                CoroutineExceptionHandler::class,
                named("sdk"),
                null
            ),
            p1.get(
                Job::class,
                named("public_job"),
                null
            )
        )
    }
}
