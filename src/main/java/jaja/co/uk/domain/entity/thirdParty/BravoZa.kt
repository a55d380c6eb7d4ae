/*
 * Holds a third-party consent record as a Parcelable and can check whether the consent is
 * currently in force. writeToParcel and CREATOR handle the fields in the same fixed order. Both
 * dates are stored as Serializable objects, and the status is compared against STATUS_ACTIVE.
 */
package jaja.co.uk.domain.entity.thirdParty

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

@Keep
data class BravoZa(
    val consentId: Long,
    val tppName: String,
    val consentStatus: String? = null,
    val startDate: Date?,
    val expirationDate: Date,
    val tppId: String
) : Parcelable {

    /**
     * Returns true only when the status matches ACTIVE exactly and the expiry is strictly after
     * now, so a null status, or an expiry equal to the current instant, gives false.
     */
    fun isActive(): Boolean {
        val currentDate = Date.from(OffsetDateTime.now(ZoneOffset.UTC).toInstant())
        val isActiveStatus = consentStatus == STATUS_ACTIVE
        val isValidDate = expirationDate.after(currentDate)
        return isActiveStatus && isValidDate
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(consentId)
        parcel.writeString(tppName)
        parcel.writeString(consentStatus)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(expirationDate)
        parcel.writeString(tppId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val STATUS_ACTIVE = "ACTIVE"

        @JvmField
        val CREATOR: Parcelable.Creator<BravoZa> = object : Parcelable.Creator<BravoZa> {
            // Reads the fields in the same order writeToParcel writes them. tppName and tppId are
            // asserted non-null, and a null expiration date fails the cast to Date and throws.
            override fun createFromParcel(parcel: Parcel): BravoZa {
                return BravoZa(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BravoZa?> {
                return arrayOfNulls(size)
            }
        }
    }
}
