/*
 * Decides which card-lock availability to report, from the customer status read via the edit
 * repository and, only for NO_LIMITS, from a feature toggle plus the loaded agreement status. The
 * result is returned directly and can be pushed to observers through the shared flow, as
 * CheckReportAvailability does.
 */
package app.cardlock

import agreement.Agreement
import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import app.account.model.FendeNiaStatus
import app.card.fendenia.CardStateHolder
import app.customer.CustomerEditor
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.co.uk.domain.entity.fendeNiaStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import util.isTrue
import viewmodel.coroutines.CommonViewModel

class EvdaDexAvailabilityViewModel(
    private val customerEditsRepository: CustomerEditor,
    private val featureToggles: FeatureToggles,
    private val cardChannelRepository: AgreementStateInteractor,
    private val analytics: CardStateHolder,
    analyticsTracker: DispatcherProvider,
) :
    CommonViewModel(analyticsTracker) {

    /**
     * With default settings there is no replay, so values emitted before a collector subscribes
     * are lost.
     */
    val availabilityFlow = MutableSharedFlow<FendeNiaAvailability>()
    /**
     * Returns the same mutable instance, not a read-only view.
     */
    val fendeNiaAvailabilityFlow get() = availabilityFlow

    /**
     * Only NO_LIMITS can yield AVAILABLE; any status other than NO_LIMITS and
     * LIMITED_FOR_SEVEN_DAYS, including unlisted ones, gives PERMANENT_LOCK.
     */
    suspend fun checkAvailability(): FendeNiaAvailability {
        return when (customerEditsRepository.getEditActions().fendeNiaStatus()) {
            FendeNiaStatus.NO_LIMITS -> {
                if (isFendeNiaAvailable()) {
                    FendeNiaAvailability.AVAILABLE
                } else {
                    FendeNiaAvailability.PERMANENT_LOCK
                }
            }
            FendeNiaStatus.LIMITED_FOR_SEVEN_DAYS -> FendeNiaAvailability.LIMITED_FOR_SEVEN_DAYS
            else -> FendeNiaAvailability.PERMANENT_LOCK
        }
    }

    suspend fun isFendeNiaAvailable(): Boolean {
        val status = cardChannelRepository.loadAgreement()
        // Available only when the feature is on and the agreement is not blocked
        return !(!featureToggles.isEnabled(FeatureFlag.LOST_OR_STOLEN).isTrue() ||
            status == Agreement.Status2.SUSPENDED ||
            status == Agreement.Status2.CLOSED ||
            status == Agreement.Status2.RESTRICTED)
    }
}
