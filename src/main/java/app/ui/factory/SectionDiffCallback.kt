/*
 * Tells DiffUtil how two lists of timeline section types differ. Identity is plain equality.
 * Content is compared by the date's UTC-midnight epoch milliseconds for month sections and by hash
 * code for everything else. The old list is read only inside calculateDiff, so its owner must not
 * change it until the diff has been computed.
 */
package app.ui.factory

import androidx.recyclerview.widget.DiffUtil
import app.timeline2.TimelineSection.TimelineSectionType
import app.timeline2.TimelineSection.TimelineSectionType.AllTimeSection
import app.timeline2.TimelineSection.TimelineSectionType.MonthSection
import java.time.ZoneOffset

class SectionDiffCallback(
    private val oldList: MutableList<TimelineSectionType>,
    private val newList: List<TimelineSectionType>
): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val item = oldList[oldItemPosition]) {
            is MonthSection -> {
                val oldItem = item
                val newItem = newList[newItemPosition]
                if (newItem !is MonthSection) return false
                else {
                    // Only the date counts here. Two month sections with the same date match even
                    // if their other fields differ, and a month section never matches a non-month
                    // one.
                    val old = oldItem.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    val new = newItem.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

                    if (old == new) {
                        true
                    } else {
                        false
                    }
                }
            }
            is AllTimeSection -> {
                val oldItem = item
                val newItem = newList[newItemPosition]
                if (newItem !is AllTimeSection) {
                    oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
                } else {
                    oldItem.hashCode() == newItem.hashCode()
                }
            }
            else -> {
                oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
            }
        }
    }
}
