/*
 * Turns the DataStore registered under the "privacy.pb" qualifier into a ByteStringDataSource
 * through the KoinModule's privacyDataStore.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope
import androidx.datastore.core.DataStore

/**
 * The qualifier must match the name the DataStore was registered under. An unqualified get would
 * look up a different binding.
 */
internal fun PrivacyDataSourceFactory(module: KoinModule): Function2<KoinScope, KoinParameters, ByteStringDataSource> = { scope: KoinScope, params: KoinParameters -> module.privacyDataStore(scope.get(DataStore::class, NamedQualifier("privacy.pb"), null))
}
