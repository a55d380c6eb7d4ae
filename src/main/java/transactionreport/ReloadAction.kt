/*
 * Retry callback that asks the export report screen to reload its report.
 */
package transactionreport

import jaja.co.uk.presentation.screens.document.transactionReport.ExportTransactionReportFragment

class ReloadAction(private val fragment: ExportTransactionReportFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.reloadReport()
    }
}
