/*
 * Koin factory that hands creation of the Auid DataMigration to the injected KoinModule, passing
 * it the Context resolved from the scope.
 */
package ads.di

import android.content.Context

import androidx.datastore.core.DataMigration

import com.unity3d.services.core.di.KoinModule

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.Auid

internal class AuidDataMigrationProvider(private val koinModule: KoinModule) : (Scope, ParametersHolder) -> DataMigration<Auid> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataMigration<Auid> {
        // with makes the module the receiver for the auidDataMigration call.
        return with(koinModule) {
            auidDataMigration(context = scope.get<Context>())
        }
    }
}
