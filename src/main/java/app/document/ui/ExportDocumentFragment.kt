/*
 * Base for screens that show an exported document. It binds the shared export layout and watches
 * the subclass's view model state through ExportStateObserver. It shares the file only when a
 * Success state is present. The title comes from the fragment arguments once the fragment is
 * attached.
 */
package app.document.ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import jaja.co.uk.presentation.common.viewBinding
import databinding.ExportDocumentBinding
import jaja.asda.co.uk.R
import result.Result
import app.share.ShareUtils
import app.ui.text.setGoneOrInvisible
import java.io.File

abstract class ExportDocumentFragment : BaseFragment() {
    /**
     * A single binder object is reused for every view binding.
     */
    object ExportDocumentBinder : (View) -> ExportDocumentBinding {
        override fun invoke(p1: View): ExportDocumentBinding {
            return ExportDocumentBinding.bind(p1)
        }
    }

    val binding: ExportDocumentBinding by viewBinding(ExportDocumentBinder)

    abstract val viewModel: DocumentDownloadViewModel

    fun showPdf() {
        with(binding) {
            this.pdfView.visibility = View.VISIBLE
            this.pbLoading.setGoneOrInvisible(true)
            this.btnGeneralAction.setPrimaryEnabled(true)
        }
    }

    @LayoutRes
    final override fun getLayoutResId(): Int = R.layout.fragment_export_document

    final override fun onPostViewCreated() {
        this.viewModel.documentState.observe(
            viewLifecycleOwner,
            Observer(ExportStateObserver(this))
        )
    }

    fun openDocument() {
        val doc = this@ExportDocumentFragment.viewModel.documentState.value
        // A tap before the export finishes, or after it fails, does nothing.
        if (doc !is Result.Success) {
            return
        }
        ShareUtils.shareFile(this@ExportDocumentFragment.requireActivity(), doc.data?.document as File)
    }

    override fun onAttachReady() {
        // A missing title argument gives an empty title; with no arguments the title is not set.
        this.arguments?.let { args ->
            this@ExportDocumentFragment.setActivityTitle(args.getString("extraTitle") ?: "", addBackIcon = true)
        }
    }
}
