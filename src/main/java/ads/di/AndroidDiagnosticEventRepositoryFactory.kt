package ads.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository

/** Factory for creating instances of [AndroidDiagnosticEventRepository]. */
val AndroidDiagnosticEventRepositoryFactory:
    (jc.a_2, gc.a_2) -> AndroidDiagnosticEventRepository =
    { _: jc.a_2, _: gc.a_2 ->
        AndroidDiagnosticEventRepository()
    }
