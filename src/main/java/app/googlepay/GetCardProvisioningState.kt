/*
 * Turns the current card into a stream of CardProvisioningState values. Each card from the
 * client's card flow is reduced to a suffix. A null suffix gives a single GOOGLE_PAY_UNAVAILABLE;
 * otherwise the token state for that suffix is observed. That observation merges the GOOGLE_PAY
 * feature flag with wallet data changes into a Boolean trigger stream. Each true value starts a
 * fresh lookup through getTokenStatus, and each false value gives GOOGLE_PAY_UNAVAILABLE. Both
 * stages use transformLatest, so a new card or a new trigger cancels the work still running for
 * the previous one.
 */
package app.googlepay

import app.card.ClientWrapper
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.GOOGLE_PAY_UNAVAILABLE
import jaja.co.uk.domain.usecase.googlepay.getTokenStatus
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import dorrerio.FeatureFlag
import com.google.android.gms.tapandpay.TapAndPayClient
import googlepay.FragmentContract
import googlepay.IdvSessionRepositoryHolder

class GetCardProvisioningState(
    private val cardRepository: TapAndPayClient,
    private val availabilityFlow: GoogleWalletDataChangesUseCase,
    private val googlePay: ClientWrapper,
    private val walletSource: FragmentContract,
    private val config: IdvSessionRepositoryHolder,
) {

    /**
     * For example, if getSuffixFromResult returns null for a card, collectors see one
     * GOOGLE_PAY_UNAVAILABLE and nothing more until the card flow emits again.
     */
    fun observeProvisioningState(): Flow<CardProvisioningState> =
        googlePay.client.cardFlow
            .mapLatest { googlePay.getSuffixFromResult(it) }
            .transformLatest { cardSuffix ->
                emitAll(
                    if (cardSuffix == null) flowOf(GOOGLE_PAY_UNAVAILABLE)
                    else observeTokenState(cardSuffix)
                )
            }

    private fun observeTokenState(cardSuffix: String): Flow<CardProvisioningState> =
        channelFlow<Boolean> {
            // Both launched collectors share this variable, and it starts false. A wallet data
            // change that arrives before the flag's first value therefore sends false, which gives
            // GOOGLE_PAY_UNAVAILABLE.
            var googlePayEnabled = false

            // Re-emits whenever the feature flag changes
            launch {
                walletSource.repository.observe(FeatureFlag.GOOGLE_PAY).collect {
                    googlePayEnabled = it
                    send(googlePayEnabled)
                }
            }

            // Re-emits the last known flag value whenever wallet data changes
            launch {
                availabilityFlow.dataChanges.collect {
                    // The value may be unchanged, but a repeated true still restarts the
                    // transformLatest below. That cancels the running lookup and queries the token
                    // status again.
                    send(googlePayEnabled)
                }
            }
        }
            .transformLatest {
                if (!it) {
                    Logger.debug("Google Pay is disabled - card state check skipped")
                    emit(GOOGLE_PAY_UNAVAILABLE)
                } else {
                    // The callbackFlow's ProducerScope is the receiver passed to getTokenStatus,
                    // along with this use case. States sent into it flow downstream until the next
                    // trigger value cancels the lookup.
                    emitAll(callbackFlow { getTokenStatus(cardRepository, cardSuffix, this@GetCardProvisioningState) })
                }
            }
            .onEach { Logger.info("New Google Pay card state emitted: $it") }
}
