package agreement.cardactivity

import agreement.Agreement
import kotlinx.coroutines.flow.Flow

/**
 * The state of the customer's credit card agreement as the screens ask for it: whether it is
 * active, its status, and whether an agreement still waits for the customer.
 */
interface AgreementStateInteractor {
    fun getStateFlow(): Flow<Boolean>

    fun getStatusFlow(): Flow<Agreement.Status2>

    fun getNoPendingFlow(): Flow<Boolean>

    suspend fun pendingAgreements(): Boolean

    suspend fun loadAgreement(): Agreement.Status2
}
