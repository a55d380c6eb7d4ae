/*
 * Closes the image-source dialog without reporting any choice to its listener.
 */
package app.dialog

import android.view.View

class DismissClickListener(val fragment: ImageSourceDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
