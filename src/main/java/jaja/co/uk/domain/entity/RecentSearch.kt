/*
 * Keeps a saved search as an id plus a mutable list of criteria and an updatedAt time that each
 * add, remove or update call resets to now. Lookups find the first criterion of a type or collect
 * all tag values, and the whole object travels through a Parcel with the criteria written as a
 * count followed by each entry.
 */
package jaja.co.uk.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import jaja.co.uk.domain.entity.SearchCriterion.CriterionType as SearchCriterionType
import java.util.Date

@Keep
data class RecentSearch(val id: String, val criteria: MutableList<SearchCriterion>, var updatedAt: Date = Date()) :
    Parcelable {

    private fun criterionBy(type: SearchCriterionType) = criteria.find { it.type == type }

    fun addCriterion(criterion: SearchCriterion) {
        criteria.add(criterion)
        updatedAt = Date()
    }

    /**
     * The check ignores order: [A, B] matches [B, A] because the sizes are equal and every given
     * criterion is present.
     */
    fun criteriaIsEqual(criteria: List<SearchCriterion>) =
        criteria.size == this.criteria.size && this.criteria.containsAll(criteria)

    fun criterionApplied(type: SearchCriterionType) = criterionBy(type) != null

    fun isLastCriterion() = criteria.size == 1

    fun locationCriterion() = criterionBy(SearchCriterionType.LOCATION)?.value

    fun merchantCriterion() = criterionBy(SearchCriterionType.MERCHANT)?.value

    fun removeCriterion(criterion: SearchCriterion) {
        criteria.remove(criterion)
        updatedAt = Date()
    }

    fun tagsCriteria() = criteria.filter { it.type == SearchCriterionType.TAG }.map { it.value }

    fun update() {
        updatedAt = Date()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        with(criteria) {
            // The count is written first so the creator knows how many criteria to read before the
            // date.
            out.writeInt(size)
            forEach { searchCriterion ->
                searchCriterion.writeToParcel(out, flags)
            }
        }
        out.writeSerializable(updatedAt)
    }

    class RecentSearchCreator : Parcelable.Creator<RecentSearch> {

        override fun createFromParcel(parcel: Parcel): RecentSearch {
            val id = parcel.readString()!!
            val size = parcel.readInt()
            val criteria: MutableList<SearchCriterion> = ArrayList(size)
            repeat(size) {
                criteria.add(SearchCriterion.CREATOR.createFromParcel(parcel))
            }
            // The date comes last to match the write order, and each criterion is rebuilt by
            // SearchCriterion's own creator.
            val updatedAt = parcel.readSerializable() as Date
            return RecentSearch(id, criteria, updatedAt)
        }

        override fun newArray(size: Int) = arrayOfNulls<RecentSearch?>(size)
    }

    companion object {
        const val FIELD_UPDATED_AT = "updatedAt"

        @JvmField
        val CREATOR: Parcelable.Creator<RecentSearch> = RecentSearchCreator()
    }
}
