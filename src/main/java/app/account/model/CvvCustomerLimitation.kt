/*
 * Parcelable flags that say whether a CVV view is allowed, when it expires and whether it is
 * locked for good. writeToParcel and the nested creator must use the same field order, and the
 * CREATOR field is how Android finds that creator.
 */
package app.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CvvCustomerLimitation(
    @SerializedName("allowed") val allowed: Boolean,
    @SerializedName("expiryInSeconds") val expiryInSeconds: Long?,
    @SerializedName("permanentLock") val permanentLock: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CvvCustomerLimitation) return false

        if (allowed != other.allowed) return false
        if (expiryInSeconds != other.expiryInSeconds) return false
        if (permanentLock != other.permanentLock) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (allowed) 1 else 0
        result = 31 * result + (expiryInSeconds?.hashCode() ?: 0)
        result = 31 * result + (if (permanentLock) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CvvCustomerLimitation(allowed=$allowed, " +
                "expiryInSeconds=$expiryInSeconds, " +
                "permanentLock=$permanentLock)"
    }

    /**
     * Layout: allowed as an int, then a presence int, then the long only if present, then
     * permanentLock as an int. For example, true, 30, false writes 1, 1, 30L, 0, and true, null,
     * false writes 1, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(allowed) 1 else 0)
        if(expiryInSeconds == null) {
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeLong(expiryInSeconds)
        }
        out.writeInt(if(permanentLock) 1 else 0)
    }

    class CvvCustomerLimitationCreator: Parcelable.Creator<CvvCustomerLimitation> {
        override fun createFromParcel(source: Parcel): CvvCustomerLimitation {
            // Reads must mirror writeToParcel step by step; skipping the presence int would
            // misalign every later read.
            val allowed = source.readInt() != 0
            val nullableExpiryInSeconds = source.readInt()
            // A presence flag of 0 means nothing more was written, so the long is read only when
            // the flag is nonzero.
            val expiryInSeconds = if(nullableExpiryInSeconds == 0) null else source.readLong()
            val permanentLock = source.readInt() != 0
            return CvvCustomerLimitation(allowed, expiryInSeconds, permanentLock)
        }

        override fun newArray(size: Int): Array<CvvCustomerLimitation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvvCustomerLimitation> = CvvCustomerLimitationCreator()
    }
}
