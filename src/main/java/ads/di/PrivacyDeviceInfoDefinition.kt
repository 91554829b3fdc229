/*
 * Creates an AndroidPrivacyDeviceInfoDataSource from the scope's Context binding, which is
 * resolved by type with no qualifier. Any parameters passed to the definition are ignored.
 */
package ads.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object PrivacyDeviceInfoDefinition : (KoinScope, KoinParameters) -> AndroidPrivacyDeviceInfoDataSource {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidPrivacyDeviceInfoDataSource {
        return AndroidPrivacyDeviceInfoDataSource(scope.get(Context::class, null, null))
    }
}
