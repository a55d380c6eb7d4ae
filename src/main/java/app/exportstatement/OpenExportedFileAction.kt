/*
 * Click action that shares the exported statement file through ShareUtils when the fragment's view
 * model holds a Success state; otherwise it does nothing.
 */
package app.exportstatement

import app.share.ShareUtils
import jaja.co.uk.presentation.screens.document.statement.ExportStatementFragment
import result.Result

class OpenExportedFileAction(private val fragment: ExportStatementFragment) : () -> Unit {

    override fun invoke() {
        val pdf = fragment.viewModel.fileState.value

        if (pdf is Result.Success) {
            ShareUtils.shareFile(fragment.requireActivity(), pdf.data)
        }
    }
}
