package app.document.ui

import android.content.Intent
import android.net.Uri
import app.payment.Document
import jaja.asda.co.uk.R
import result.Result
import java.io.File

/**
 * Shows the export screen's document state: a downloaded file is revealed and can be shared; an
 * "html" document (its link) opens in the browser; an error shows the error message. Loading
 * keeps the spinner.
 */
class ExportStateObserver(private val fragment: ExportDocumentFragment) : (Result<Document<*>>) -> Unit {

    override fun invoke(state: Result<Document<*>>) {
        when (state) {
            is Result.Success -> {
                val link = state.data.document
                if (state.data.type == "html" && link is String) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } else if (link is File) {
                    fragment.showPdf()
                }
            }
            is Result.Error -> fragment.showErrorMessage(fragment.getString(R.string.export_document_error))
            else -> {}
        }
    }
}
