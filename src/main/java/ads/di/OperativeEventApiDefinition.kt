/*
 * Builds GetOperativeEventApi from an OperativeEventRepository and a GetOperativeEventRequest,
 * both resolved from the scope by type with no qualifier.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OperativeEventApiDefinition : Function2<Scope, ParametersHolder, GetOperativeEventApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetOperativeEventApi {
        // p2 is ignored. Both arguments are passed by name, so reordering them here would not
        // change which constructor parameter receives which value.
        return GetOperativeEventApi(
            operativeEventRepository = p1.get(
                OperativeEventRepository::class,
                null,
                null
            ),
            operativeEventRequest = p1.get(
                GetOperativeEventRequest::class,
                null,
                null
            )
        )
    }
}
