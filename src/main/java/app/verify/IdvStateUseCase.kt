/*
 * Turns the ID_AND_V feature flag and the stored customer verification status into a card
 * provisioning status, recomputed on each flag emission.
 */
package app.verify

import datasource.AccountActivityDataSource
import dorrerio.FeatureFlag
import store.Toggle as IdvCache
import idv.CardProvisioningStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class IdvStateUseCase(
    private val repository: LoanHolder,
    private val cache: IdvCache,
    private val sessionStore: AccountActivityDataSource
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun execute(): Flow<CardProvisioningStatus> {
        // The source is a StateFlow, which never completes, so this flow keeps emitting;
        // flatMapConcat handles flag values one at a time, in order.
        return IsIdvFeatureFlagAvailableFlow(repository.loan.getFeatureState(FeatureFlag.ID_AND_V)).flatMapConcat { isAvailable ->
            if (!isAvailable) return@flatMapConcat flowOf(CardProvisioningStatus.UNAVAILABLE)

            // Reads only the first customer value, on the IO dispatcher; a null customer also
            // gives UNAVAILABLE.
            val customerStatus = withContext(dispatcher) {
                sessionStore.getCustomerFlow().first()?.verificationStatus
            }

            if (customerStatus == null) return@flatMapConcat flowOf(CardProvisioningStatus.UNAVAILABLE)

            // The mapping goes by the status's string form, which must match a constant name.
            flowOf(CardProvisioningStatus.valueOf(customerStatus.toString()))
        }
    }

}
