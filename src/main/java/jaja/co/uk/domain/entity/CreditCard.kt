/*
 * Holds a payment card's data and turns its string status codes into yes/no states such as active,
 * expired, suspended or eligible. The derived properties build on each other: eligibility depends
 * on the expiry check and the fraud check. Expiry is worked out by comparing the "MMyy" expiry
 * string with the current month. Parcel writing and reading go through the same fields in the same
 * order, so the two methods must be changed together.
 */
package jaja.co.uk.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class CreditCard(
        var accountId: Long,
        var cardCreated: Date?,
        var customerId: Long,
        var embossedName: String,
        var expiryDate: String,
        var fraudStatus: String,
        var id: Long,
        var issuerStatus: String,
        var lastChangeTs: Date?,
        var lifecycleStatus: String,
        var panMasked: String,
        var panSeqNumber: String,
        var userStatus: String,
        var primarySupplementaryFlag: String,
        var migratedFlag: Boolean,
        var cardSchema: String?,
        var issuerStatusUpdateTs: Date?,
        var activationTs: Date?,
        var confirmedAsSupplementaryCustomer: Boolean
) : Parcelable {

    /**
     * These codes are compared with issuerStatus, userStatus, primarySupplementaryFlag,
     * fraudStatus and cardSchema.
     */
    companion object {
        const val CARD_SCHEMA_VISA = "VISA"
        const val CARD_ACTIVE = "AC"
        const val CARD_NOT_ACTIVE = "UN"
        const val CARD_DEACTIVATED = "DE"
        const val STATE_ACTIVE = "A"
        const val STATE_FROZEN = "F"
        const val PRIMARY_CARD = "P"
        const val SUPPLEMENTARY_CARD = "S"
        const val FRAUD_STATUS_DECLINED = "D"
        const val FRAUD_STATUS_WARNING = "W"
        const val FRAUD_STATUS_OK = "O"

        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = CreditCardCreator()
    }

    class CreditCardCreator : Parcelable.Creator<CreditCard> {

        /**
         * Reads values in exactly the order writeToParcel writes them. Booleans come back from
         * ints as nonzero means true. Only cardSchema is read as a nullable string.
         */
        override fun createFromParcel(source: Parcel): CreditCard {
            return CreditCard(
                    source.readLong(),
                    source.readSerializable() as Date?, source.readLong(),
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readLong(), source.readString()!!, source.readSerializable() as Date?,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readInt() != 0,
                    source.readString(), source.readSerializable() as Date?,
                    source.readSerializable() as Date?, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The card must pass all three checks: flag "P", issuer status "AC", not expired and fraud
     * status "O".
     */
    val isEligiblePrimaryCard: Boolean get() = isPrimary && isActive && isEligibleCard

    val isPrimary: Boolean get() = primarySupplementaryFlag == PRIMARY_CARD

    /**
     * Any fraudStatus other than "O" counts as fraud, so the warning code "W" also makes a card
     * ineligible.
     */
    val isEligibleCard: Boolean get() = !isCardExpired && !fraudDetected()

    val isActive: Boolean get() = issuerStatus == CARD_ACTIVE

    val isFrozen: Boolean get() = userStatus == STATE_FROZEN

    /**
     * True for an active supplementary card whose holder is not yet confirmed.
     */
    fun shouldUpdateDetails() = isActive && !isPrimary && !confirmedAsSupplementaryCustomer

    val isDeactivated: Boolean get() = issuerStatus == CARD_DEACTIVATED

    val isInactive: Boolean get() = issuerStatus == CARD_NOT_ACTIVE

    val isReadyToActivate: Boolean get() = isEligibleCard && isInactive

    val isCardExpired: Boolean
        get() {

            val cal = Calendar.getInstance()
            cal.time = Date()
            // Moves today back to the first of the current month and keeps the current time of
            // day.
            cal.set(Calendar.DATE, 1)
            // The expiry date is stored as "MMyy"; a separator is inserted before parsing.
            val expDate = SimpleDateFormat("MM/yy", Locale.getDefault()).apply {
                // With strict parsing, a month such as "13" throws a ParseException. An expiryDate
                // shorter than two characters makes insert throw.
                isLenient = false
            }.parse(StringBuilder(expiryDate).insert(2, '/').toString())!!


            val expCal = Calendar.getInstance()
            expCal.time = expDate
            // Moves to the last day of the expiry month at midnight. For example, "0224" gives 29
            // Feb 2024. That date is before 1 Mar 2024 but not before 1 Feb 2024, so the card
            // counts as expired only from March.
            expCal.set(Calendar.DATE, expCal.getActualMaximum(Calendar.DATE))

            return expCal.before(cal)
        }

    /**
     * Only an active or inactive card that is not expired and has a fraud flag counts as
     * suspended.
     */
    val isSuspended: Boolean
        get() = (isActive || isInactive) && fraudDetected() && !isCardExpired

    fun isCardSchemaVisa() = CARD_SCHEMA_VISA == cardSchema

    /**
     * Throws if panMasked has fewer than four characters.
     */
    fun lastFourDigits() = panMasked.substring(panMasked.length - 4, panMasked.length)

    /**
     * Needs at least five characters in panMasked.
     */
    fun binRange() = panMasked.substring(0, 5)

    fun fraudDetected() = fraudStatus != FRAUD_STATUS_OK

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0. The final Unit makes the expression body return Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(accountId)
        writeSerializable(cardCreated)
        writeLong(customerId)
        writeString(embossedName)
        writeString(expiryDate)
        writeString(fraudStatus)
        writeLong(id)
        writeString(issuerStatus)
        writeSerializable(lastChangeTs)
        writeString(lifecycleStatus)
        writeString(panMasked)
        writeString(panSeqNumber)
        writeString(userStatus)
        writeString(primarySupplementaryFlag)
        writeInt((if (migratedFlag) 1 else 0))
        writeString(cardSchema)
        writeSerializable(issuerStatusUpdateTs)
        writeSerializable(activationTs)
        writeInt((if (confirmedAsSupplementaryCustomer) 1 else 0))
        Unit
    }
}
