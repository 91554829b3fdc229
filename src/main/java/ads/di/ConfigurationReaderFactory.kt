package ads.di

import com.unity3d.services.core.configuration.ConfigurationReader

/** Factory for creating an instance of [ConfigurationReader]. */
val ConfigurationReaderFactory: (jc.a_2, gc.a_2) -> ConfigurationReader = {
        scope: jc.a_2,
        params: gc.a_2 ->
    ConfigurationReader()
}
