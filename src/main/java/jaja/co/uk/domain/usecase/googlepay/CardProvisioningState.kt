/*
 * Four states a card can be in with respect to Google Pay provisioning.
 */
package jaja.co.uk.domain.usecase.googlepay

import androidx.annotation.Keep

@Keep
enum class CardProvisioningState {
    PROVISIONED,
    NOT_PROVISIONED,
    SUSPENDED,
    GOOGLE_PAY_UNAVAILABLE;

    companion object {
    }
}
