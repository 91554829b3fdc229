/*
 * Creates FetchGLInfoDataMigration, giving it the scope's GetOpenGLRendererInfo as its only
 * dependency.
 */
package ads.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object FetchGlInfoMigrationDefinition : Function2<Scope, ParametersHolder, FetchGLInfoDataMigration> {
  /**
   * The call-time parameters are ignored, and the lookup uses no qualifier.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): FetchGLInfoDataMigration = FetchGLInfoDataMigration(
    scope.get(GetOpenGLRendererInfo::class, null, null)
  )
}
