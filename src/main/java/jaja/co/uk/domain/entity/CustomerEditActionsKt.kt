package jaja.co.uk.domain.entity

import app.account.model.AddCardholderState
import app.account.model.FendeNiaStatus
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import jaja.co.uk.domain.entity.CustomerEditActions.ReplacementStatus

fun CustomerEditActions.getCardReplacementStatus(): ReplacementStatus {
    // Branch order sets priority: a recent lost or stolen report wins over a pending new card,
    // which wins over the replacement limit.
    return when {
        hasLessThanSevenDaysFendeNia -> ReplacementStatus.CARD_WAS_REPORTED_AS_LOST_OR_STOLEN
        hasInactivePrimaryCards -> ReplacementStatus.NEW_CARD_ALREADY_REQUESTED
        !canReplaceCard -> ReplacementStatus.REACHED_REPLACEMENT_LIMIT
        else -> ReplacementStatus.CAN_REQUEST
    }
}

fun CustomerEditActions.getCvvAllowedState(): EditLimit = with(cvvAllowed) {
    when {
        permanentLock -> EditLimit.Permanent
        // A missing expiry becomes ExpiresIn(0).
        !allowed -> EditLimit.ExpiresIn(expiryInSeconds ?: 0L)
        else -> EditLimit.Allowed
    }
}

/** A card reported lost or stolen in the last seven days limits a new report. */
fun CustomerEditActions.fendeNiaStatus(): FendeNiaStatus =
    if (hasLessThanSevenDaysFendeNia) FendeNiaStatus.LIMITED_FOR_SEVEN_DAYS else FendeNiaStatus.NO_LIMITS

/**
 * The add-cardholder option: held back while a change of the primary cardholder's e-mail, phone or
 * address still limits further changes.
 */
fun CustomerEditActions.addCardholderStatus(): AddCardholderState =
    if (canChangeEmail && canChangePhone && canChangeAddress) AddCardholderState.NO_LIMITS
    else AddCardholderState.PCH_CHANGED_INFO_RECENTLY
