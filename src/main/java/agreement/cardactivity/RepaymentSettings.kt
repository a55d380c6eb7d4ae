package agreement.cardactivity

import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Turns on the card activity agreement parameter, so card activity notifications are sent. */
class RepaymentSettings(
    val agreementParamsInteractor: AgreementParamsInteractor,
    private val dispatchers: DispatcherProvider
) {
    fun enableCardActivityAgreementParam(): Flow<Unit> = flow {
        enableCardActivity(this@RepaymentSettings)
        emit(Unit)
    }.flowOn(dispatchers.io())
}
