/*
 * Bundles account details, a consent record and a redirection URL into one Parcelable request, and
 * exposes the consent's tppId and tppName as partyId and appName.
 */
package jaja.co.uk.domain.entity.thirdParty

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BravoZaRequest(
    val accountInfo: ThirdPartyAccountInfo,
    val consentRequest: BravoZa,
    val redirectionUrl: String
) : Parcelable {
    /**
     * Worked out from consentRequest each time it is read, not stored.
     */
    val partyId: String get() = consentRequest.tppId
    val appName: String get() = consentRequest.tppName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested objects are written inline rather than as tagged parcelables, so
        // createFromParcel must read the account info, then the consent, then the URL, in exactly
        // this order.
        accountInfo.writeToParcel(parcel, flags)
        consentRequest.writeToParcel(parcel, flags)
        parcel.writeString(redirectionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BravoZaRequest> {
        override fun createFromParcel(parcel: Parcel): BravoZaRequest {
            return BravoZaRequest(
                ThirdPartyAccountInfo.CREATOR.createFromParcel(parcel),
                BravoZa.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BravoZaRequest?> {
            return arrayOfNulls(size)
        }
    }
}
