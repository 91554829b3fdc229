/*
 * Creates an AndroidOmStartSession from the scope's OpenMeasurementRepository and
 * SendDiagnosticEvent, both resolved by type with no qualifier.
 */
package ads.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

/**
 * Both dependencies are fetched when Koin invokes the lambda, not when this value is defined.
 */
internal val OmStartSessionFactory: Function2<KoinScope, KoinParameters, AndroidOmStartSession> = { scope: KoinScope, params: KoinParameters -> AndroidOmStartSession(scope.get(OpenMeasurementRepository::class, null, null), scope.get(SendDiagnosticEvent::class, null, null))
}
