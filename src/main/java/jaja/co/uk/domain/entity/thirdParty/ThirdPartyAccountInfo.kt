/*
 * Carries an account holder's first and last names plus the otb and creditLimit figures as a
 * Parcelable. BravoZaRequest embeds it directly inside its own parcel.
 */
package jaja.co.uk.domain.entity.thirdParty

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ThirdPartyAccountInfo(
    val accountFirstName: String,
    val accountLastName: String,
    val otb: Double,
    val creditLimit: Double
) : Parcelable {

    /**
     * Joins the two names with one space and no trimming, so Ann and Lee give Ann Lee.
     */
    fun fullName(): String = "$accountFirstName $accountLastName"

    /**
     * Write order must match the read order in createFromParcel. BravoZaRequest writes
     * this inline, so changes here also shift its layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountFirstName)
        parcel.writeString(accountLastName)
        parcel.writeDouble(otb)
        parcel.writeDouble(creditLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdPartyAccountInfo> {
        /**
         * Reads both names and then both doubles. The names are asserted non-null, so a parcel
         * with a different layout throws here.
         */
        override fun createFromParcel(parcel: Parcel): ThirdPartyAccountInfo {
            return ThirdPartyAccountInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ThirdPartyAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
