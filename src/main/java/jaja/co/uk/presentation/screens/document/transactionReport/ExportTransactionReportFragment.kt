/*
 * Backs the transaction report export screen. It reads a filename and a parcelled transaction
 * summary from the fragment arguments and asks its view model to load the report. That same model
 * is handed to the export base class as its download view model. The general action button gets a
 * ReloadAction built from this fragment.
 */
package jaja.co.uk.presentation.screens.document.transactionReport

import app.document.ui.DocumentDownloadViewModel
import app.document.ui.ExportDocumentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import transactionreport.ExportTransactionReportViewModel
import transactionreport.ReloadAction
import app.transactions.search.SearchTransactionsSummary

class ExportTransactionReportFragment : ExportDocumentFragment() {

    private val exportViewModel by viewModel<ExportTransactionReportViewModel>()

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(ReloadAction(this))
    }

    /** The report button opens (shares) the exported report, as the other export screens do. */
    fun reloadReport() = openDocument()

    override fun initViews() {
        // requireArguments throws when no bundle was supplied, and !! throws when the summary key
        // is absent, so a missing total stops the screen.
        val totals = requireArguments().getParcelable<SearchTransactionsSummary>("extraTransactionTotal")!!

        // A missing filename falls back to an empty string, and the report still loads.
        val filename: String = arguments?.getString("extraFilename") ?: ""
        exportViewModel.loadTransactionReport(filename, totals)
    }

    /**
     * This returns the same instance as exportViewModel, so the base class works with the model
     * that loaded the report.
     */
    override val viewModel: DocumentDownloadViewModel
        get() = exportViewModel
}
