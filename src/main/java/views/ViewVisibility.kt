package views

import android.view.View

/** Shows [view] when [visible] is true, else takes it out of the layout (GONE). */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
