/*
 * Reports the camera choice to the dialog's listener, if set, then closes the dialog.
 */
package app.dialog

import android.view.View

class CameraClickListener(val fragment: ImageSourceDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.sourceListener?.onSourceSelected(ImageSourceDialog.ImageSource.CAMERA)
        fragment.dismiss()
    }
}
