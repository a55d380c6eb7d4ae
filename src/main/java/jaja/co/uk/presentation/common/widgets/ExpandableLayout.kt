package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A panel of details under an option: shown or hidden as a whole by toggleExpanded.
 */
class ExpandableLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    fun toggleExpanded() {
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
