/*
 * Builds the native_configuration.pb byte-string source by handing the same-named DataStore to the
 * shared KoinModule.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Only the binding registered under native_configuration.pb matches here, not any unqualified
 * binding of the same type.
 */
internal class NativeConfigDataSourceFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> ByteStringDataSource {
    /**
     * scope.get takes its type from the one-argument nativeConfigurationDataStore's parameter;
     * parameters is never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ByteStringDataSource = module.nativeConfigurationDataStore(
        scope.get(qualifier = StringQualifier("native_configuration.pb"))
    )
}
