/*
 * Exposes agreement state from the authorization controller, but for the SUPPLEMENTARY account
 * tier it answers the pending-agreement checks itself.
 */
package agreement2

import agreement.cardactivity.AgreementStateInteractor
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import authorization.AuthorizationController
import kotlinx.coroutines.flow.flowOf

class AgreementStateInteractorImpl(
    private val stateRepository: AuthorizationController, private val config: CardActionHandler
) : AgreementStateInteractor {
    override fun getStateFlow() = stateRepository.isAgreementActive()

    override fun getStatusFlow() = stateRepository.sessionState

    /**
     * For the SUPPLEMENTARY tier this emits true once and completes, instead of following the
     * controller's live value.
     */
    override fun getNoPendingFlow() =
        if (config.state == AccountTier.SUPPLEMENTARY) flowOf(true)
        else stateRepository.noPendingAgreementsLive()

    /**
     * This negates the controller's check, so true means something is pending; the SUPPLEMENTARY
     * tier gives false without calling it.
     */
    override suspend fun pendingAgreements() =
        if (config.state == AccountTier.SUPPLEMENTARY) false
        else !stateRepository.noPendingAgreements()

    override suspend fun loadAgreement() = stateRepository.resolveStatus("Credit Card agreement")
}
