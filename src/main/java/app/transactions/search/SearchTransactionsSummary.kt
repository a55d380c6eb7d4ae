/*
 * Carries a transaction search's result count, total and optional filters between Android
 * components through a hand-written Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order, because Parcel reads positionally.
 */
package app.transactions.search

import android.os.Parcel
import android.os.Parcelable

data class SearchTransactionsSummary(
    val count: Int,
    val total: String,
    val location: String?,
    val merchantName: String?,
    val tags: List<String>?,
    val fromDate: String?,
    val toDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // total is non-null, and createFromParcel asserts it with !!, so a null read there throws.
        parcel.writeString(total)
        parcel.writeString(location)
        parcel.writeString(merchantName)
        // writeStringList writes a null marker for a null list, so createStringArrayList reads
        // null back.
        parcel.writeStringList(tags)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Android framework looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SearchTransactionsSummary> {
        override fun createFromParcel(parcel: Parcel): SearchTransactionsSummary {
            return SearchTransactionsSummary(
                count = parcel.readInt(),
                total = parcel.readString()!!,
                location = parcel.readString(),
                merchantName = parcel.readString(),
                tags = parcel.createStringArrayList(),
                fromDate = parcel.readString(),
                toDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchTransactionsSummary?> {
            return arrayOfNulls(size)
        }
    }
}
