/*
 * Koin factory that assembles an AndroidCacheRepository from four scope lookups: the IO
 * dispatcher, two CacheDataSource bindings, and the Android Context.
 */
package ads.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AndroidCacheRepositoryProvider : (Scope, ParametersHolder) -> AndroidCacheRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidCacheRepository {
        return AndroidCacheRepository(
            ioDispatcher = scope.get<CoroutineDispatcher>(named("io_dispatcher")),
            cacheLocalDataSource = scope.get<CacheDataSource>(named("local")),
            cacheRemoteDataSource = scope.get<CacheDataSource>(named("remote")),
            context = scope.get<Context>()
        )
    }
}
