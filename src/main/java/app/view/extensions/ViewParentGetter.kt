/*
 * Function object returning a ViewParent's parent, which may be null.
 */
package app.view.extensions

import android.view.ViewParent

object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? {
        return parent.parent
    }
}
