/*
 * Parcelable card data held as plain strings, with a toString that hides most of the number and
 * all of the CVV. The four strings go into the parcel and come back out in the same fixed order.
 */
package app.account.model

import android.os.Parcel
import android.os.Parcelable

class DecryptedCardDetails(val cardholderName: String,
                           val pan: String,
                           val cvv: String,
                           val expiry: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecryptedCardDetails) return false

        if (cardholderName != other.cardholderName) return false
        if (pan != other.pan) return false
        if (cvv != other.cvv) return false
        if (expiry != other.expiry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardholderName.hashCode()
        result = 31 * result + pan.hashCode()
        result = 31 * result + cvv.hashCode()
        result = 31 * result + expiry.hashCode()
        return result
    }

    /**
     * Masks output. For example, a pan ending in 1234 prints as ****1234. takeLast returns the
     * whole string when the pan has fewer than four characters.
     */
    override fun toString(): String {
        return "DecryptedCardDetails(cardholderName=$cardholderName, " +
                "pan=****${pan.takeLast(4)}, " +
                "cvv=***, " +
                "expiry=$expiry)"
    }

    /**
     * Writes the fields in constructor order, which createFromParcel reads back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardholderName)
        out.writeString(pan)
        out.writeString(cvv)
        out.writeString(expiry)
    }

    class DecryptedCardDetailsCreator : Parcelable.Creator<DecryptedCardDetails>{
        override fun createFromParcel(source: Parcel): DecryptedCardDetails {
            val cardholderName = source.readString()
            val pan = source.readString()
            val cvv = source.readString()
            val expiry = source.readString()

            // The !! assertions throw NullPointerException if the parcel held a null string or was
            // written in a different layout.
            return DecryptedCardDetails(
                cardholderName!!,
                pan!!,
                cvv!!,
                expiry!!
            )
        }

        override fun newArray(size: Int): Array<DecryptedCardDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecryptedCardDetails> = DecryptedCardDetailsCreator()
    }
}
