package app.ui.util

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view lookup the generated bindings use (twin of findViewInChildren in ViewUtils.kt). */
object ViewUtils {

    /** Searches the subtrees of the direct children of [view]; the view itself is not matched. */
    @JvmStatic
    fun <T : View> findNestedViewById(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

    /** The same lookup under the name the hand-written binders call. */
    @JvmStatic
    fun <T : View> findViewByNestedId(id: Int, view: View): T? = findNestedViewById(id, view)

    /** The same lookup under the name the option rows call. */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = findNestedViewById(id, view)
}
