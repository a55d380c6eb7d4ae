package viewutil

import android.view.View
import app.ui.util.ViewUtils

/** The hand-written binders' lookup: the view with this id below [view], or null. */
fun <T : View> Int.findNestedView(view: View): T? = ViewUtils.findNestedViewById(this, view)
