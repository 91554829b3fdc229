package ads.di

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage

/**
 * Delegates to the held KoinModule's privateJsonStorage; neither argument is read.
 */
internal class PrivateJsonStorageProvider(private val module: KoinModule) : Function2<jc.a_2, gc.a_2, JsonStorage> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): JsonStorage {
        return module.privateJsonStorage()
    }
}
