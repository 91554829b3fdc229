package ads.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Factory for creating instances of [InitializeOMAndroidSDK]. */
val InitializeOMAndroidSdkFactory: (Scope, ParametersHolder) -> InitializeOMAndroidSDK =
    { scope: Scope, params: ParametersHolder ->
        InitializeOMAndroidSDK(
            scope.get(Context::class, null, null),
            scope.get(SendDiagnosticEvent::class, null, null),
            scope.get(SessionRepository::class, null, null),
            scope.get(OpenMeasurementRepository::class, null, null),
        )
    }
