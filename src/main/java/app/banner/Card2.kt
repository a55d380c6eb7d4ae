/*
 * Parcels an additional cardholder's card entry by hand. It writes the CreditCard's own parcel
 * form first, then the updated flag, and CREATOR reads them back in that same order.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import jaja.co.uk.domain.entity.CreditCard

/** An additional cardholder's card in the list to complete, and whether its details were sent. */
data class Card2(
    val card: CreditCard,
    var updated: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        card.writeToParcel(out, flags)
        // The flag is written as an int, with 1 for true, and reading back treats any non-zero
        // value as true.
        out.writeInt(if (updated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card2> = object : Parcelable.Creator<Card2> {
            override fun createFromParcel(source: Parcel) =
                Card2(CreditCard.CREATOR.createFromParcel(source), source.readInt() != 0)

            override fun newArray(size: Int): Array<Card2?> = arrayOfNulls(size)
        }
    }
}
