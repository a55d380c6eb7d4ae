/*
 * Downloads and shows a document described by fragment arguments. onAttachReady sets the activity
 * title from "public_document_title", and initViews starts downloadDocument with the URL, title
 * and document type, then wires the primary button to openDocument. With null arguments both
 * methods do nothing, and missing keys become empty strings through orEmpty.
 */
package jaja.co.uk.presentation.common

import app.document.ui.DocumentDownloadViewModel
import app.document.ui.ExportDocumentFragment
import app.document.export.FileExportController as PublicDocumentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublicDocumentFragment : ExportDocumentFragment() {

    override val viewModel: PublicDocumentViewModel by viewModel()

    override fun onAttachReady() {
        arguments?.run {
            setActivityTitle(getString("public_document_title").orEmpty(), true)
        }
    }

    override fun initViews() {
        arguments?.run {
            val url = getString("public_document_url").orEmpty()
            val title = getString("public_document_title").orEmpty()
            val documentType = getString("document_type").orEmpty()
            viewModel.downloadDocument(url, title, documentType)
            binding.btnGeneralAction.setOnPrimaryClick { openDocument() }
        }
    }
}
