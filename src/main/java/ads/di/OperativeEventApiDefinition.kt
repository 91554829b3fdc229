package ads.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import kotlin.jvm.functions.Function2

internal object OperativeEventApiDefinition : Function2<jc.a_2, gc.a_2, GetOperativeEventApi> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): GetOperativeEventApi {
        // Each call builds a new GetOperativeEventApi. Its repository and request are looked up by
        // class with null in the other two slots, and p2 is ignored.
        return GetOperativeEventApi(
            operativeEventRepository = p1.e(
                OperativeEventRepository::class,
                null,
                null
            ),
            operativeEventRequest = p1.e(
                GetOperativeEventRequest::class,
                null,
                null
            )
        )
    }
}
