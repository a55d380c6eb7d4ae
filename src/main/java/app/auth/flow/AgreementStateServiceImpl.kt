/*
 * Derives credit card agreement state from AgreementRepository, offering Flow-based observers
 * alongside suspend one-shot lookups. getSessionState and resolveStatus map a missing agreement or
 * status to ACTIVE, and isAgreementActive is built on top of getSessionState. The live and
 * one-shot "no pending" checks both pass an empty list to the repository and share one list
 * extension.
 */
package app.auth.flow

import agreement.Agreement
import authorization.AuthorizationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.AgreementRepository

internal class AgreementStateServiceImpl internal constructor(
    private val agreementRepository: AgreementRepository,
) : AuthorizationController {
    /**
     * Emits the negation of isNotActive for each status that getSessionState produces.
     */
    override fun isAgreementActive(): Flow<Boolean> = getSessionState()
        .map {
            it.isNotActive.not()
        }

    override fun getSessionState(): Flow<Agreement.Status2> = agreementRepository
        .observeAgreement("Credit Card agreement")
        .map { it?.statusType ?: Agreement.Status2.ACTIVE }

    override fun noPendingAgreementsLive(): Flow<Boolean> = agreementRepository
        .observeAll(emptyList())
        .map { agreements ->
            agreements.hasNonPendingCreditCardAgreement()
        }

    override suspend fun noPendingAgreements(): Boolean = agreementRepository
        .findAll(emptyList())
        .hasNonPendingCreditCardAgreement()

    // Agreements without a stored status are treated as active
    override suspend fun resolveStatus(type: String) = agreementRepository
        .findAgreement(type)?.statusType ?: Agreement.Status2.ACTIVE

    // Only the first credit card agreement in the list is checked
    private fun List<Agreement>.hasNonPendingCreditCardAgreement(): Boolean {
        val agreement = firstOrNull { it.type == "Credit Card agreement" }
        // An empty list, or one without a credit card agreement, yields false; any status other
        // than PENDING yields true.
        return agreement != null && agreement.statusType != Agreement.Status2.PENDING
    }

}
