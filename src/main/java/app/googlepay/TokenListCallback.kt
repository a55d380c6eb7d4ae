/*
 * Converts the completion of a token-list task into one CardProvisioningState, sent to a
 * ProducerScope. On success, it looks for a token whose last four digits match the card and whose
 * network and provider values both equal 4, then maps that token's state. If no token matches, the
 * result is NOT_PROVISIONED. On failure, status 15002 also gives NOT_PROVISIONED, and any other
 * failure gives GOOGLE_PAY_UNAVAILABLE. Every branch sends exactly one value, so the collecting
 * flow receives one state per completed task.
 */
package app.googlepay

import com.google.android.gms.common.api.ApiException
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.GOOGLE_PAY_UNAVAILABLE
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.NOT_PROVISIONED
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.PROVISIONED
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.SUSPENDED
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class TokenListCallback(
    private val producerScope: ProducerScope<CardProvisioningState>,
    private val cardSuffix: String,
    private val useCase: GetCardProvisioningState,
) : OnCompleteListener<List<TokenInfo>> {
    override fun onComplete(task: Task<List<TokenInfo>>) {
        if (task.isSuccessful) {
            // find returns the first matching token. If several tokens match, only the first one
            // decides the state.
            val activeToken = task.result.find {
                it.fpanLastFour == cardSuffix &&
                        it.network == 4 &&
                        it.tokenServiceProvider == 4
            }

            if (activeToken != null) {
                // The label is used only for the debug log below and does not affect which state
                // is sent.
                val tokenState = activeToken.tokenState.toTokenStateStringMap()
                Logger.debug(
                    "Card ending $cardSuffix is provisioned.\n" +
                            "Token state: $tokenState\n" +
                            "Issuer token id: ${activeToken.issuerTokenId}\n" +
                            "Is default? ${activeToken.isDefaultToken}"
                )
                // 2 = pending, 5 = active, 4 = suspended
                val cardProvisioningState = when (activeToken.tokenState) {
                    // Token states outside this mapping fall to NOT_PROVISIONED. For example,
                    // state 3 (needs identity verification) gives NOT_PROVISIONED, not SUSPENDED.
                    2,
                    5 -> PROVISIONED
                    4 -> SUSPENDED
                    else -> NOT_PROVISIONED
                }
                // trySendBlocking waits until the channel accepts the value or is closed. Its
                // result is not checked, so a state sent after the channel closes is dropped.
                producerScope.trySendBlocking(cardProvisioningState)
            } else {
                Logger.debug("Card ending $cardSuffix is not provisioned")
                producerScope.trySendBlocking(NOT_PROVISIONED)
            }
        } else {
            val exception = task.exception
            // 15002: no active wallet
            if (exception is ApiException &&
                exception.status.statusCode == 15002
            ) {
                Logger.debug("Unable to list tokens - No active wallet")
                producerScope.trySendBlocking(NOT_PROVISIONED)
            } else {
                // For a failure that is not an ApiException, the logged message is null.
                val errorMessage = (exception as? ApiException)?.message
                Logger.warn("Unable to list tokens - Google Pay unavailable. Error=$errorMessage")
                producerScope.trySendBlocking(GOOGLE_PAY_UNAVAILABLE)
            }
        }
    }

    /**
     * Gives a readable label for logging. For example, 3 becomes
     * "TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION", and any value outside 1 to 6 becomes "Unknown
     * token state".
     */
    private fun Int.toTokenStateStringMap() =
        when (this) {
            5 -> "TOKEN_STATE_ACTIVE"
            6 -> "TOKEN_STATE_FELICA_PENDING_PROVISIONING"
            3 -> "TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION"
            2 -> "TOKEN_STATE_PENDING"
            4 -> "TOKEN_STATE_SUSPENDED"
            1 -> "TOKEN_STATE_UNTOKENIZED"
            else -> "Unknown token state"
        }
}
