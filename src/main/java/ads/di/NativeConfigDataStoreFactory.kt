package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Only the binding registered under native_configuration.pb matches here, not any unqualified
 * binding of the same type.
 */
internal class NativeConfigDataStoreFactory(
    private val module: KoinModule
) : (Scope, a_2) -> ByteStringDataSource {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ByteStringDataSource = module.nativeConfigurationDataStore(
        scope.get(qualifier = StringQualifier("native_configuration.pb"))
    )
}
