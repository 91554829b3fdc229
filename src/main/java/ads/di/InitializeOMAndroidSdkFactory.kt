package ads.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK

/** Factory for creating instances of [InitializeOMAndroidSDK]. */
val InitializeOMAndroidSdkFactory: (jc.a_2, gc.a_2) -> InitializeOMAndroidSDK =
    { scope: jc.a_2, params: gc.a_2 ->
        InitializeOMAndroidSDK(
            scope.e(Context::class, null, null),
            scope.e(SendDiagnosticEvent::class, null, null),
            scope.e(SessionRepository::class, null, null),
            scope.e(OpenMeasurementRepository::class, null, null),
        )
    }
