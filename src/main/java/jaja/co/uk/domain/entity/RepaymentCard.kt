package jaja.co.uk.domain.entity

import java.io.Serializable

/** A debit card saved for repayments, as the "cardTokens" list of the repayment cards API gives it. */
data class RepaymentCard(
    val repaymentCardId: String,
    val maskedPan: String,
    /** MMYY. */
    val expiryDate: String,
    val backgroundUrl: String?,
) : Serializable
