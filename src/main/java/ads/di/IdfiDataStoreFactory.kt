/*
 * Creates the Auid DataStore through the KoinModule passed in at construction, feeding its
 * idfiDataStore method four values resolved from the calling scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import unnamed.Auid

internal class IdfiDataStoreFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> DataStore<Auid> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DataStore<Auid> = module.idfiDataStore(
        scope.get(qualifier = null),
        scope.get(qualifier = StringQualifier("io_dispatcher")),
        scope.get(qualifier = StringQualifier("unityads-installinfo")),
        scope.get(qualifier = StringQualifier("default-migration"))
    )
}
