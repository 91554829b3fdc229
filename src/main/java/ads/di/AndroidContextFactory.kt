package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating an instance of [Context] for Android. */
fun KoinModule.AndroidContextFactory(): (Scope, ParametersHolder) -> Context =
    { _: Scope, _: ParametersHolder ->
        androidContext()
    }
