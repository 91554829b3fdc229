/*
 * Builds a GetAndroidTransactionData from whichever GetByteStringId implementation the scope
 * binds, resolved by type. The parameters holder is never read.
 */
package ads.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData

import org.koin.core.parameter.ParametersHolder as KoinParameters
import org.koin.core.scope.Scope as KoinScope

internal object TransactionDataDefinition : (KoinScope, KoinParameters) -> GetAndroidTransactionData {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): GetAndroidTransactionData {
        return GetAndroidTransactionData(scope.get(GetByteStringId::class, null, null))
    }
}
