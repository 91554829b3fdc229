/*
 * Builds an AndroidLegacyUserConsentDataSource for Koin from two dependencies resolved in the
 * calling scope under named qualifiers rather than by type alone.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidLegacyUserConsentDataSourceFactory :
    (Scope, ParametersHolder) -> AndroidLegacyUserConsentDataSource {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AndroidLegacyUserConsentDataSource = AndroidLegacyUserConsentDataSource(
        scope.get(qualifier = StringQualifier("legacy_privacy_rules")),
        scope.get(qualifier = StringQualifier("PRIVATE"))
    )
}
