/*
 * Shows a receipt image read from a File passed in the fragment arguments, with one button that
 * leaves the screen by popping the back stack. The file is resolved lazily when initViews first
 * uses it. The bitmap is set from a block posted to the image view, so it runs on the main thread
 * after the pending layout pass.
 */
package jaja.co.uk.presentation.screens.transaction.transactionDetails.exportReceipt

import android.os.Build
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentExportReceiptBinding
import jaja.co.uk.presentation.common.viewBinding
import java.io.File

class ExportTransactionReceiptFragment : BaseFragment() {
    private val binding by viewBinding(FragmentExportReceiptBinding::bind)

    private val receiptFile by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above use the typed lookup. Older releases fall back to the untyped call
            // with a safe cast, so a missing key or a wrong type yields null and no image is
            // shown.
            arguments?.getSerializable("file", File::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("file") as? File
        }
    }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick {
            findNavController().popBackStack()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_export_receipt

    override fun initViews() {
        receiptFile?.let { file ->
            binding.imgReceipt.post {
                // The posted block can run after the fragment has left its host, so it does
                // nothing unless the fragment is still added and has a context and an activity.
                if (isAdded && context != null && activity != null) {
                    val mBitmap = file.path.rotatedBitmap()
                    binding.imgReceipt.apply {
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageBitmap(mBitmap)
                    }
                }
            }
        }
        // The button is enabled even when no file was found.
        binding.btnGeneralAction.setPrimaryEnabled(true)
    }
}
