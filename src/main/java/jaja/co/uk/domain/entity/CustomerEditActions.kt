package jaja.co.uk.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the customer may change now (e-mail, phone, address, card replacement, CVV view) and the
 * card facts those limits rest on, as the back end reports them.
 */
data class CustomerEditActions(
    @field:SerializedName("canChangeEmail") val canChangeEmail: Boolean,
    @field:SerializedName("canChangePhone") val canChangePhone: Boolean,
    @field:SerializedName("canChangeAddress") val canChangeAddress: Boolean,
    @field:SerializedName("canReplaceCard") val canReplaceCard: Boolean,
    @field:SerializedName("hasInactivePrimaryCards") val hasInactivePrimaryCards: Boolean,
    @field:SerializedName("hasInactiveSupplementaryCard") val hasInactiveSupplementaryCard: Boolean,
    @field:SerializedName("hasLessThanSevenDaysFendeNia") val hasLessThanSevenDaysFendeNia: Boolean,
    @field:SerializedName("cvvAllowed") val cvvAllowed: CvvLimit
) {
    data class CvvLimit(
        @field:SerializedName("allowed") val allowed: Boolean,
        @field:SerializedName("permanentLock") val permanentLock: Boolean,
        @field:SerializedName("expiryInSeconds") val expiryInSeconds: Long?
    )

    /** Whether an edit may go ahead now, and if not, why and for how long. */
    sealed class EditLimit : Serializable {
        object Allowed : EditLimit()
        object Unrestricted : EditLimit()
        object Permanent : EditLimit()
        object Blocked : EditLimit()
        data class ExpiresIn(val seconds: Long) : EditLimit()
        data class Invalid(val attemptsLeft: Int) : EditLimit()
        data class Rejected(val attemptsLeft: Int) : EditLimit()
    }

    /** Where a tap on the phone number leads: the edit chat, or the screen that says why not. */
    sealed class EditActions {
        object PhoneNumber : EditActions()
        object SupportPhoneNumber : EditActions()
        object NeedToRequestCard : EditActions()
        data class NeedToActivateCard(val creditCard: CreditCard) : EditActions()
        data class PhoneNumberLimit(val limitStatus: EditLimit) : EditActions()
    }

    /** Where a tap on the address leads: the edit, or the screen that says why not. */
    enum class AddressState {
        CAN_EDIT,
        NEW_CARD_ALREADY_REQUESTED,
        REACHED_EDIT_LIMIT
    }

    enum class ReplacementStatus : Serializable {
        CAN_REQUEST,
        NEW_CARD_ALREADY_REQUESTED,
        CARD_WAS_REPORTED_AS_LOST_OR_STOLEN,
        REACHED_REPLACEMENT_LIMIT
    }
}
