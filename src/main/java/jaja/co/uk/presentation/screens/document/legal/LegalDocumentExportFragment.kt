/*
 * Downloads a legal document for export from the DallaBex in its navigation arguments. A document
 * with a uuid is fetched by running DownloadDocumentCoroutine on the view model's main scope. One
 * without a uuid but with a URL goes through downloadDocument, and with neither nothing starts.
 * The primary button is wired to LegalExportRefreshAction once the view is ready.
 */
package jaja.co.uk.presentation.screens.document.legal

import app.document.ui.DocumentDownloadViewModel
import app.document.ui.ExportDocumentFragment
import kotlinx.coroutines.launch
import app.document.export.DownloadDocumentCoroutine
import app.document.export.FileExportController
import app.document.export.LegalExportRefreshAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalDocumentExportFragment : ExportDocumentFragment() {

    override val viewModel: DocumentDownloadViewModel by viewModel<FileExportController>()
    /**
     * Arguments are parsed on first use; requireArguments throws if the fragment has none.
     */
    private val args by lazy { LegalDocumentExportFragmentArgs.fromBundle(requireArguments()) }

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(LegalExportRefreshAction(this))
    }

    override fun initViews() {
        args.extraDocument?.let { dallaBex ->
            (viewModel as FileExportController).also {
                if (dallaBex.uuid != null) {
                    it.mainScope.launch { DownloadDocumentCoroutine(it, dallaBex).invokeSuspend() }
                } else {
                    // This is the URL path for documents without a uuid; a null URL downloads
                    // nothing, and a null content type falls back to "pdf".
                    dallaBex.url?.let { url ->
                        it.downloadDocument(
                            url,
                            dallaBex.type,
                            dallaBex.contentType ?: "pdf"
                        )
                    }
                }
            }
        }
    }
}
