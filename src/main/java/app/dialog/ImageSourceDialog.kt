/*
 * Bottom sheet offering gallery, camera and, optionally, removal of the current photo. Each row
 * gets its own click-listener object that holds this dialog. The three choice rows report an
 * ImageSource to sourceListener and then dismiss, while the secondary button only dismisses.
 * showDeleteButton is read once in initViews, so it must be set before the views are built.
 */
package app.dialog

import androidx.core.view.isVisible
import app.databinding.DialogChooseImageBinding
import app.document.ui.BaseBottomSheetFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R

class ImageSourceDialog : BaseBottomSheetFragment() {

    private val binding by viewBinding(DialogChooseImageBinding::bind)
    var sourceListener: ImageSourceListener? = null

    var showDeleteButton: Boolean = false

    override fun initViews() {
        with(binding) {
            clRemovePhoto.isVisible = showDeleteButton
        }
    }

    override fun initListeners() {
        with(binding) {
            clLibrary.setDebouncedClickListener(GalleryClickListener(this@ImageSourceDialog))
            clRemovePhoto.setDebouncedClickListener(DeleteClickListener(this@ImageSourceDialog))
            clTakePhoto.setDebouncedClickListener(CameraClickListener(this@ImageSourceDialog))
            btnSecondary.setDebouncedClickListener(DismissClickListener(this@ImageSourceDialog))
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_choose_image

    enum class ImageSource {
        GALLERY,
        CAMERA,
        DELETE_CURRENT
    }

    /**
     * Called at most once per pick; the plain dismiss button never calls it.
     */
    interface ImageSourceListener {
        fun onSourceSelected(source: ImageSource)
    }
}
