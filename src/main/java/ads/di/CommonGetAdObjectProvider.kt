/*
 * Builds a CommonGetAdObject for the Koin container from its single AdRepository dependency, taken
 * from the calling scope; the passed parameters are ignored.
 */
package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CommonGetAdObjectProvider : Function2<Scope, ParametersHolder, CommonGetAdObject> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CommonGetAdObject {
        return CommonGetAdObject(
            p1.get(AdRepository::class, null, null)
        )
    }
}
