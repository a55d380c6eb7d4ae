/*
 * Collects the repository's flow for enabling the card activity parameter inside a suspending
 * SummaryViewModel extension, logging any failure instead of rethrowing it.
 */
package enablenotifications

import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

suspend fun SummaryViewModel.enableCardActivityParamCoroutine() {
    agreementRepository.enableCardActivityAgreementParam()
        .onCompletion {
            // onCompletion sits before catch, so this debug line is also written when the flow
            // fails or is cancelled.
            Logger.debug("Enabled card activity notifications")
        }.catch { exception ->
            Logger.errorWithCause("Failed to enable card activity agreement param", exception)
        }.collect()
}
