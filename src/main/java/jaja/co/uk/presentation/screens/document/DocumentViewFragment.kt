/*
 * Shows a downloaded public document. It reads the title, URL and type that DocumentViewActivity's
 * launcher put in its arguments, uses the title for the toolbar, starts the download through the
 * view model and lets the primary button open the file.
 */
package jaja.co.uk.presentation.screens.document

import app.document.ui.DocumentDownloadViewModel
import app.document.ui.ExportDocumentFragment
import app.document.export.FileExportController as DocumentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentViewFragment : ExportDocumentFragment() {

    /**
     * The property is typed as DocumentDownloadViewModel, but Koin resolves the aliased
     * FileExportController.
     */
    override val viewModel: DocumentDownloadViewModel by viewModel<DocumentViewModel>()

    override fun onAttachReady() {
        arguments?.let {
            val data = it.getString("public_document_title") ?: ""
            setActivityTitle(data, true)
        }
    }

    override fun initViews() {
        // Without arguments, neither the download nor the button's click handler is set up.
        arguments?.let {
            val url = it.getString("public_document_url") ?: ""
            val name = it.getString("public_document_title") ?: ""
            val type = it.getString("document_type") ?: ""
            // Missing values have become empty strings, so the download is still requested.
            viewModel.downloadDocument(url, name, type)

            binding.btnGeneralAction.setOnPrimaryClick {
                openDocument()
            }
        }
    }
}
