/*
 * Creates a fresh AndroidGenerateByteStringId on every call. It makes no scope lookups and ignores
 * the parameters, so it has no registration prerequisites.
 */
package ads.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object GenerateByteStringIdDefinition : (KoinScope, KoinParameters) -> AndroidGenerateByteStringId {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidGenerateByteStringId {
        return AndroidGenerateByteStringId()
    }
}
