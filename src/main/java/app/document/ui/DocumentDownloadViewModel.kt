/*
 * Turns a document request into LiveData states. Non-html types are exported to a file on the main
 * scope, while html links are posted back at once. For exports, observers see Loading and then
 * Success or Error; for html they see only Success. When the view model is cleared, a file from a
 * Success state is deleted.
 */
package app.document.ui

import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import app.result.Result as CallResult
import app.payment.Document
import app.export.FileExporter
import kotlinx.coroutines.launch
import app.account.model.DownloadFile
import result.Result
import java.io.File
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

open class DocumentDownloadViewModel @JvmOverloads constructor(
    private val documentDownloader: FileExporter,
    analytics: DispatcherProvider,
    reporter: (Throwable) -> Unit = ViewModelDefaults.DefaultErrorHandler
) : CommonViewModel(analytics, reporter) {
    val documentState = MutableLiveData<Result<Document<*>>>()

    /** The document state under the names the export screens use. */
    val resultState get() = documentState

    fun postDocument(state: Result<Document<*>>) = documentState.postValue(state)

    fun downloadDocument(link: String?, name: String?, type: String?) {
        // Any type other than exactly "html", including null, goes through the exporter.
        if (type != "html") {
            this.mainScope.launch {
                this@DocumentDownloadViewModel.documentState.postValue(Result.Loading)
                val path =
                    this@DocumentDownloadViewModel.invokeCall {
                        // A null link becomes an empty string, and a null name falls back to a
                        // default before export.
                        this@DocumentDownloadViewModel.documentDownloader.exportRecord(DownloadFile(link.orEmpty(), name ?: "document."))
                    }
                // Any result other than CallResult.Success ends in the same Error state, which
                // carries no message.
                if (path is CallResult.Success) {
                    // The exported value is wrapped as a "pdf" document; onCleared later casts it
                    // to File.
                    this@DocumentDownloadViewModel.documentState.postValue(Result.Success(Document("pdf", path.value)))
                } else {
                    val p1 = this@DocumentDownloadViewModel.documentState
                    val errorMsg = Result.Error(5, null, null, null)
                    p1.postValue(errorMsg)
                }
            }
        } else {
            // For html, the link itself is the document, so no file is written.
            val res = Result.Success(Document("html", link))
            this.documentState.postValue(res)
        }
    }

    final override fun onCleared() {
        // Removes the downloaded file once the screen is gone
        this.mainScope.launch {
            this@DocumentDownloadViewModel.invokeCall {
                // Only a Success state holds a document to remove; Loading and Error give null
                // here.
                val suc = this@DocumentDownloadViewModel.documentState.value as? Result.Success<Document<*>>
                suc?.also { (it.data?.document as File).delete() }
            }
        }
        super.onCleared()
    }
}
