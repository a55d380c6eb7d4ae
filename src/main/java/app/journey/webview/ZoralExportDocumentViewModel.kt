package app.journey.webview

import android.content.Context
import android.net.Uri
import android.util.Base64
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel
import java.io.File
import java.net.URL

/**
 * Saves a file that a journey page offers, by address or as Base64 content, into the cache
 * folder; fileLiveData hands it on once for sharing. Failures go to the error reporter.
 */
class ZoralExportDocumentViewModel(
    private val context: Context,
    dispatchers: DispatcherProvider
) : CommonViewModel(dispatchers) {

    val fileLiveData = ChatStateLiveData<File>()

    fun exportURL(url: String) {
        ioScope.launch {
            val uri = Uri.parse(url)
            require(uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) { "Unsupported address scheme" }
            val name = uri.lastPathSegment?.let { File(it).name }
                ?.takeIf { it.contains('.') && it != "." && it != ".." } ?: DEFAULT_NAME
            fileLiveData.postValue(write(name, URL(url).openStream().use { it.readBytes() }))
        }
    }

    /** Takes plain Base64 or a data address ("data:...;base64,..."). */
    fun exportBase64(payload: String) {
        ioScope.launch {
            fileLiveData.postValue(write(DEFAULT_NAME, Base64.decode(payload.substringAfter("base64,"), Base64.DEFAULT)))
        }
    }

    private fun write(name: String, bytes: ByteArray) = File(context.cacheDir, name).apply { writeBytes(bytes) }

    private companion object {
        const val DEFAULT_NAME = "document.pdf"
    }
}
