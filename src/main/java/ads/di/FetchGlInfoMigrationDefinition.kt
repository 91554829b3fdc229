package ads.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

/**
 * The migration takes GetOpenGLRendererInfo from scope, and nothing else is looked up.
 */
internal object FetchGlInfoMigrationDefinition : Function2<jc.a_2, gc.a_2, FetchGLInfoDataMigration> {
  override fun invoke(
    scope: jc.a_2,
    parameters: gc.a_2,
  ): FetchGLInfoDataMigration = FetchGLInfoDataMigration(
    scope.e(GetOpenGLRendererInfo::class, null, null)
  )
}
