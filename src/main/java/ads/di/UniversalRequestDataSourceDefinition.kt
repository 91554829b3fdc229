/*
 * Stateless provider for the UniversalRequestDataSource single; as an object, one instance serves
 * the registration.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import org.koin.core.qualifier.named
import androidx.datastore.core.DataStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Wraps the DataStore lookup tagged "universal_request.pb" directly, without going through KoinModule.
 */
internal object UniversalRequestDataSourceDefinition : Function2<Scope, ParametersHolder, UniversalRequestDataSource> {
  /**
   * The store is found by class and the universal_request.pb name alone; parameters is never read,
   * and the lookup fails if no store carries that name.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): UniversalRequestDataSource = UniversalRequestDataSource(
    scope.get(DataStore::class, named("universal_request.pb"), null)
  )
}
