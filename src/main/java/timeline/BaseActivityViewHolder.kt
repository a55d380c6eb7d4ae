/*
 * Base holder for timeline activity rows: views are looked up once when the holder is built, and
 * each subclass fills them in bind, which TimelineAdapter calls on every bind.
 */
package timeline

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.timeline2.TimelineEntity
import jaja.asda.co.uk.R

abstract class BaseActivityViewHolder(view: View) : org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder(view) {

    /**
     * The inflated layout must contain all six ids, since each lookup result is stored in a
     * non-null property.
     */
    protected val backgroundView: View = view.findViewById(R.id.ivBackground)
    protected val iconView: ImageView = view.findViewById(R.id.ivIcon)
    protected val annotationView: ImageView = view.findViewById(R.id.ivAnnotation)
    protected val headingView: TextView = view.findViewById(R.id.tvHeading)
    protected val bodyView: TextView = view.findViewById(R.id.tvBody)
    protected val timeView: TextView = view.findViewById(R.id.tvTime)

    abstract fun bind(timelineEntity: TimelineEntity)
}
