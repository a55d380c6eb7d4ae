/*
 * Holds a user's token claims, mapped from JSON by Gson, and lets them pass through Android
 * Parcels. writeToParcel writes the seven fields in a fixed order, and the nested creator, exposed
 * as CREATOR, reads them back in that same order to rebuild the token.
 */
package app.auth.keycloak

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeycloakToken(
    @SerializedName("tokenId")
    val tokenId: String,
    @SerializedName("roles")
    val roles: List<String>,
    @SerializedName("customerId")
    val customerId: Long,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("accountId")
    val accountId: Long,
    @SerializedName("email")
    val email: String?,
    @SerializedName("preferred_username")
    val preferredUsername: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeycloakToken> = KeycloakTokenCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the fields in exactly this order, so reordering a field or adding one
     * must change both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(tokenId)
        writeStringList(roles)
        writeLong(customerId)
        writeInt(productId)
        writeLong(accountId)
        writeString(email)
        writeString(preferredUsername)
    }

    class KeycloakTokenCreator : Parcelable.Creator<KeycloakToken> {
        override fun createFromParcel(src: Parcel) = with(src) {
            KeycloakToken(
                tokenId = readString()!!,
                roles = createStringArrayList()!!,
                customerId = readLong(),
                productId = readInt(),
                accountId = readLong(),
                email = readString(),
                preferredUsername = readString()!!
            )
        }

        override fun newArray(size: Int): Array<KeycloakToken?> = arrayOfNulls(size)
    }
}
