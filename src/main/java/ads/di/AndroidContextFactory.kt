package ads.di

import android.content.Context
import com.unity3d.services.core.di.KoinModule

/** Factory for creating an instance of [Context] for Android. */
fun KoinModule.AndroidContextFactory(): (jc.a_2, gc.a_2) -> Context =
    { _: jc.a_2, _: gc.a_2 ->
        androidContext()
    }
