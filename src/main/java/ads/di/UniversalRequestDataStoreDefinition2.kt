package ads.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import hc.c_2
import s.f_2

/**
 * Wraps the f_2 lookup tagged "universal_request.pb" directly, without going through KoinModule.
 */
internal object UniversalRequestDataStoreDefinition2 : Function2<jc.a_2, gc.a_2, UniversalRequestDataSource> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): UniversalRequestDataSource = UniversalRequestDataSource(
    scope.e(f_2::class, c_2("universal_request.pb"), null)
  )
}
