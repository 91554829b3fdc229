/*
 * Assembles an AndroidDeviceInfoRepository from three device-info data sources, static, dynamic
 * and privacy, each resolved from the Koin scope.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

/**
 * The sources are passed in the order static, dynamic, privacy. Each is resolved unqualified, so
 * the scope needs a default binding for every one of the three source types.
 */
internal val DeviceInfoRepositoryFactory: Function2<KoinScope, KoinParameters, AndroidDeviceInfoRepository> = { scope: KoinScope, params: KoinParameters -> AndroidDeviceInfoRepository(scope.get(StaticDeviceInfoDataSource::class, null, null), scope.get(DynamicDeviceInfoDataSource::class, null, null), scope.get(PrivacyDeviceInfoDataSource::class, null, null))
}
