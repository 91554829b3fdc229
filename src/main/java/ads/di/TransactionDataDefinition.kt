package ads.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData

import parameter.KoinParameters
import scope.KoinScope

internal object TransactionDataDefinition : (KoinScope, KoinParameters) -> GetAndroidTransactionData {
    override fun invoke(scope: KoinScope, parameters: KoinParameters): GetAndroidTransactionData {
        // Asks for the GetByteStringId type rather than a concrete generator, so any bound
        // implementation fits.
        return GetAndroidTransactionData(scope.get(GetByteStringId::class, null, null))
    }
}
