// Stand-in for the sticky-headers library's SectioningAdapter (org.zakariya.stickyheaders, not
// served here): the view-holder types the app's timeline rows extend, and the sections-of-items
// adapter the search criteria list extends (each section: an optional header, then its items).
package org.zakariya.stickyheaders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Flattens sections into one list of rows: notifyAllSectionsDataSetChanged rebuilds the per-row
 * section and item index arrays (a header row gets item -1), and the RecyclerView callbacks read
 * those arrays, so the list stays empty until that call. In this stub, header and item user types
 * are always passed as 0.
 */
abstract class SectioningAdapter : RecyclerView.Adapter<SectioningAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    open class ItemViewHolder(itemView: View) : ViewHolder(itemView)

    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView)

    // Per position: the section, and the item index within it (-1 for the section's header).
    private var sectionOfPosition = IntArray(0)
    private var itemOfPosition = IntArray(0)

    open fun getNumberOfSections(): Int = 0

    open fun getNumberOfItemsInSection(sectionIndex: Int): Int = 0

    open fun doesSectionHaveHeader(sectionIndex: Int): Boolean = false

    open fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder =
        throw UnsupportedOperationException("onCreateHeaderViewHolder not implemented")

    open fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder =
        throw UnsupportedOperationException("onCreateItemViewHolder not implemented")

    open fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {}

    open fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {}

    fun notifyAllSectionsDataSetChanged() {
        buildSectionIndex()
        notifyDataSetChanged()
    }

    private fun buildSectionIndex() {
        val sections = ArrayList<Int>()
        val items = ArrayList<Int>()
        for (section in 0 until getNumberOfSections()) {
            if (doesSectionHaveHeader(section)) {
                sections.add(section)
                items.add(-1)
            }
            for (item in 0 until getNumberOfItemsInSection(section)) {
                sections.add(section)
                items.add(item)
            }
        }
        sectionOfPosition = sections.toIntArray()
        itemOfPosition = items.toIntArray()
    }

    override fun getItemCount(): Int = sectionOfPosition.size

    override fun getItemViewType(position: Int): Int =
        if (itemOfPosition[position] < 0) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == TYPE_HEADER) onCreateHeaderViewHolder(parent, 0) else onCreateItemViewHolder(parent, 0)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sectionOfPosition[position]
        when (holder) {
            is HeaderViewHolder -> onBindHeaderViewHolder(holder, section, 0)
            is ItemViewHolder -> onBindItemViewHolder(holder, section, itemOfPosition[position], 0)
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
