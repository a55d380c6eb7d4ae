package contracts

import agreement.Agreement
import kotlinx.coroutines.flow.Flow

/** The customer's credit card agreement as stored, followed as it changes. */
interface AgreementProvider {
    fun getAgreement(): Flow<Agreement?>
}
