/*
 * View model holding the state of a statement export: the download result as a File and a one-off
 * navigation event. The downloaded file is deleted when the view model is cleared.
 */
package app.exportstatement

import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import download.FileDownloader
import java.io.File
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import result.Result
import viewmodel.coroutines.CommonViewModel

class ExportStatementViewModel(
    val repository: FileDownloader,
    tracker: DispatcherProvider) : CommonViewModel(tracker) {

    val navigationEvent = ChatStateLiveData<Unit?>()

    val fileState = MutableLiveData<Result<File>>()

    override fun onCleared() {
        // The delete is launched before super.onCleared() runs.
        mainScope.launch {
            invokeCall {
                // Deletes the exported file, if there is one
                val state = fileState.value
                // Only a Success state holds a File, so a Loading or Error state leaves nothing to
                // delete.
                if (state is Result.Success) state.data.delete() else Unit
            }
        }
        super.onCleared()
    }
}
