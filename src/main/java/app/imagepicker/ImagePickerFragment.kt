/*
 * Base fragment that gets an image file from the camera or the gallery and hands it to a subclass
 * through onPictureReady, or reports onPictureFailed. showPickerDialog opens ImageSourceDialog,
 * and the choice comes back to onSourceSelected. The take methods then either request permissions
 * through EasyPermissions or launch the capture or the picker. Results arrive in onActivityResult
 * or pickerLauncher, where a picked image is validated and copied into a file from the helper's
 * storage. cameraHelper.pendingPhoto and galleryHelper.lastResult carry the file from launch to
 * result.
 */
package app.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.dialog.ImageSourceDialog
import app.document.ui.BaseFragment
import app.media.MimeTypes
import app.permissions.PermissionGroups
import app.picture.Client
import app.picture.PairedClient
import app.result.Result
import jaja.asda.co.uk.R
import org.koin.android.ext.android.inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.Date

abstract class ImagePickerFragment : BaseFragment(), ImageSourceDialog.ImageSourceListener {

    /**
     * Koin resolves both helpers lazily, on first access.
     */
    val cameraHelper: Client by inject()
    val galleryHelper: PairedClient by inject()

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts. A validated Uri is copied into a local file; a
     * null one, such as a dismissed picker, ends in onPictureFailed.
     */
    val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            val file = uri?.takeIf { galleryHelper.validator.validate(it).isValid }?.let {
                // The copy is named from the current epoch milliseconds, so a clock reading of
                // 1234 gives 1234.jpg.
                val created = galleryHelper.fileStorage.createFile("${Date().time}.jpg")
                created.createNewFile()
                PairedClient.copyToFile(created, requireContext().contentResolver.openInputStream(it))
                created
            }
            // onPictureReady returns Unit, so the elvis branch runs only when file is null,
            // meaning no Uri or a Uri the validator rejected.
            file?.let { onPictureReady(it) } ?: onPictureFailed()
        }

    abstract fun onPictureReady(file: File)
    abstract fun onPictureFailed()

    /**
     * EasyPermissions calls this again once the CAMERA_PERMISSION_RC request is granted. A first
     * call without permission only asks for it, and the capture starts on the repeat call.
     */
    @Suppress("unused") @AfterPermissionGranted(CAMERA_PERMISSION_RC)
    private fun takeCameraPicture() {
        val activity = requireActivity()
        val permissions = PermissionGroups.camera
        if (EasyPermissions.hasPermissions(activity, *permissions.toTypedArray())) {
            val helper = cameraHelper
            val context: Context = requireActivity()
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            val file = helper.fileStorage.createFile("${Date().time}.jpg")
            file.createNewFile()
            // The camera app writes the image to this FileProvider Uri, whose authority is the
            // package name plus .provider. getUriForFile throws if no such provider covers the
            // file's directory.
            intent.putExtra(
                "output",
                FileProvider.getUriForFile(requireContext(), context.packageName + ".provider", file)
            )
            startActivityForResult(intent, CAMERA_RESULT_RC)
            // The capture result carries no file, so the target is remembered here for
            // onActivityResult.
            helper.pendingPhoto = Result.Success(file)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.general_camera_rationale),
                CAMERA_PERMISSION_RC, *permissions.toTypedArray())
        }
    }

    @Suppress("unused") @AfterPermissionGranted(GALLERY_PERMISSION_RC)
    private fun takeGalleryPicture() {
        // On API 32 and up, the photo picker launches with no permission check and reports to
        // pickerLauncher. Older versions need storage permissions and use GET_CONTENT, which is
        // handled in onActivityResult.
        if (Build.VERSION.SDK_INT >= 32) {
            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            pickerLauncher.launch(request)
        } else {
            val activity = requireActivity()
            val permissions = PermissionGroups.storage
            if (EasyPermissions.hasPermissions(activity, *permissions.toTypedArray())) {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = "android.intent.action.GET_CONTENT"
                intent.putExtra("android.intent.extra.MIME_TYPES", MimeTypes.imageTypes)
                startActivityForResult(intent, GALLERY_RESULT_RC)
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.general_storage_rationale),
                    GALLERY_PERMISSION_RC, *permissions.toTypedArray()
                )
            }
        }
    }

    /**
     * Only CAMERA and GALLERY start anything; other sources, such as DELETE_CURRENT, do nothing
     * here.
     */
    override fun onSourceSelected(action: ImageSourceDialog.ImageSource) {
        when (action) {
            ImageSourceDialog.ImageSource.CAMERA -> takeCameraPicture()
            ImageSourceDialog.ImageSource.GALLERY -> takeGalleryPicture()
            else -> {
            }
        }
    }

    /**
     * A subclass may add DELETE_CURRENT here, which makes showPickerDialog show the delete button.
     */
    open fun pickerOptions(): ArrayList<ImageSourceDialog.ImageSource> {
        return arrayListOf(
            ImageSourceDialog.ImageSource.CAMERA,
            ImageSourceDialog.ImageSource.GALLERY
        )
    }

    fun showPickerDialog(title: Int) {
        val options = pickerOptions()
        val dialog =
            ImageSourceDialog()
        dialog.sourceListener = this
        dialog.showDeleteButton = ImageSourceDialog.ImageSource.DELETE_CURRENT in options
        dialog.show(childFragmentManager, "")
    }

    /**
     * Handles only the intent-based flows: a successful capture uses pendingPhoto, and a
     * successful gallery pick is validated and copied. Every other pairing goes to super,
     * including CAMERA_RESULT_RC with RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_RESULT_RC) {
            val file = cameraHelper.pendingPhoto
            // With no pending photo, neither callback runs.
            if (file != null) onPictureReady(file.value)
        } else {
            val helper = galleryHelper
            val context = requireContext()
            if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_RESULT_RC) {
                val uri = data?.data
                if (uri != null) {
                    if (helper.validator.validate(uri).isValid) {
                        val file = helper.fileStorage.createFile("${Date().time}.jpg")
                        file.createNewFile()
                        PairedClient.copyToFile(file, context.contentResolver.openInputStream(uri))
                        // The outcome is stored on the helper and then read back below, so the
                        // helper keeps the latest gallery result.
                        helper.lastResult = Result.Success(file)
                    } else {
                        helper.lastResult = Result.Failure(Unit)
                    }
                } else {
                    helper.lastResult = Result.Failure(Unit)
                }
                val result = galleryHelper.lastResult
                if (result != null) {
                    if (result is Result.Success) onPictureReady(result.value) else onPictureFailed()
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * These request codes tell the flows apart in onActivityResult and in the permission
     * callbacks; only CAMERA_RESULT_RC is visible outside the class.
     */
    companion object {
        const val CAMERA_RESULT_RC = 322
        private const val GALLERY_RESULT_RC = 321

        private const val CAMERA_PERMISSION_RC = 112
        private const val GALLERY_PERMISSION_RC = 111
    }
}
