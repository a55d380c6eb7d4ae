/*
 * Pairs an optional card with an agreement status and writes both to a Parcel by hand. The card
 * goes through writeParcelable and the status is written as its enum name. The creator must read
 * them back in that same order.
 */
package app.card3

import agreement.Agreement
import android.os.Parcel
import android.os.Parcelable
import jaja.co.uk.domain.entity.CreditCard

data class PrimaryCardStatus(val card: CreditCard?, val state: Agreement.Status2) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(card, flags)
        out.writeString(state.name)
    }

    class PrimaryCardStatusCreator : Parcelable.Creator<PrimaryCardStatus> {
        override fun createFromParcel(parcel: Parcel) = PrimaryCardStatus(
            parcel.readParcelable(PrimaryCardStatus::class.java.classLoader),
            Agreement.Status2.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<PrimaryCardStatus?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds the creator through this static field, which must be named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryCardStatus> = PrimaryCardStatusCreator()
    }
}
