package jaja.co.uk.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One criterion of a transaction search: a merchant, a location or a tag, with its text.
 */
data class SearchCriterion(val value: String, val type: CriterionType) : Parcelable {
    enum class CriterionType { MERCHANT, LOCATION, TAG }

    /** The text a screen shows for the criterion. */
    val label: String get() = value

    fun matches(query: String) = value.contains(query, ignoreCase = true)

    fun isAlreadyIn(criteria: List<SearchCriterion>) = criteria.contains(this)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchCriterion> {
            override fun createFromParcel(parcel: Parcel) =
                SearchCriterion(parcel.readString()!!, CriterionType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<SearchCriterion?>(size)
        }
    }
}
