/*
 * Parcelable holder for the card status, the optional decrypted details and the CVV flag, written
 * and read by hand in the same field order.
 */
package card.animation

import android.os.Parcel
import android.os.Parcelable
import app.account.model.DecryptedCardDetails
import app.card3.PrimaryCardStatus

data class VirtualCardModel(
    val primaryCardStatus: PrimaryCardStatus,
    val decryptedCardDetails: DecryptedCardDetails?,
    val isShowCvvEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel: status, then details, then the flag stored as the
        // int 1 or 0.
        primaryCardStatus.writeToParcel(dest, flags)
        dest.writeParcelable(decryptedCardDetails, flags)
        dest.writeInt(if (isShowCvvEnabled) 1 else 0)
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmField
        val CREATOR = VirtualCardModelCreator()
    }

    class VirtualCardModelCreator : Parcelable.Creator<VirtualCardModel> {
        override fun createFromParcel(source: Parcel): VirtualCardModel {
            return VirtualCardModel(
                PrimaryCardStatus.CREATOR.createFromParcel(source),
                source.readParcelable(VirtualCardModel::class.java.classLoader),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VirtualCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
