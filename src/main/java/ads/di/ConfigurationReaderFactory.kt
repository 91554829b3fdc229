package ads.di

import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating an instance of [ConfigurationReader]. */
val ConfigurationReaderFactory: (Scope, ParametersHolder) -> ConfigurationReader = {
        scope: Scope,
        params: ParametersHolder ->
    ConfigurationReader()
}
