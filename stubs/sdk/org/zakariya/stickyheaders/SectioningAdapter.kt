// Stand-in for the sticky-headers library's SectioningAdapter (org.zakariya.stickyheaders, not
// served here): only the view-holder types the app's timeline rows extend.
package org.zakariya.stickyheaders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SectioningAdapter : RecyclerView.Adapter<SectioningAdapter.ViewHolder>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    open class ItemViewHolder(itemView: View) : ViewHolder(itemView)

    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView)
}
