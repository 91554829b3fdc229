/*
 * Assembles an AndroidStaticDeviceInfoDataSource from a Context, three ByteStringDataSource
 * instances and an AnalyticsDataSource. All five are resolved from the scope, and the parameters
 * are ignored.
 */
package ads.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.scope.Scope as KoinScope

internal object StaticDeviceInfoDataSourceDefinition : (KoinScope, KoinParameters) -> AndroidStaticDeviceInfoDataSource {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): AndroidStaticDeviceInfoDataSource {
        // The three ByteStringDataSource lookups share one type and differ only by qualifier:
        // "idfi.pb", "auid.pb" and "glinfo.pb". Each name needs its own binding, and the argument
        // order decides which store fills which constructor slot.
        return AndroidStaticDeviceInfoDataSource(
            scope.get(Context::class, null, null),
            scope.get(ByteStringDataSource::class, NamedQualifier("idfi.pb"), null),
            scope.get(ByteStringDataSource::class, NamedQualifier("auid.pb"), null),
            scope.get(ByteStringDataSource::class, NamedQualifier("glinfo.pb"), null),
            scope.get(AnalyticsDataSource::class, null, null)
        )
    }
}
