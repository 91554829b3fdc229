/*
 * Supplies the default DataMigration for Auid data by delegating to the KoinModule it was created
 * with, without resolving anything from the scope.
 */
package ads.di

import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.core.DataMigration
import unnamed.Auid

internal class DefaultByteStringMigrationFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> DataMigration<Auid> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DataMigration<Auid> = module.defaultByteStringMigration()
}
