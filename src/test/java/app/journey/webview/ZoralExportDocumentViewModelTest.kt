/*
 * Hands ZoralExportDocumentViewModel a Base64 data address with both dispatchers Unconfined, so
 * decoding and writing run on the calling thread. The test then idles the main looper and reads
 * the file posted to fileLiveData.
 */
package app.journey.webview

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A file the new-limit journey page hands over as Base64 is saved for sharing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoralExportDocumentViewModelTest {

    @Test
    fun base64DataAddressIsDecodedIntoTheSharedFile() {
        val direct = object : DispatcherProvider {
            override fun main() = Dispatchers.Unconfined
            override fun io() = Dispatchers.Unconfined
        }
        val viewModel = ZoralExportDocumentViewModel(ApplicationProvider.getApplicationContext(), direct)
        viewModel.exportBase64("data:application/pdf;base64,JVBERi0xLjQ=")
        shadowOf(Looper.getMainLooper()).idle()
        val file = viewModel.fileLiveData.value!!
        // The file name follows the application/pdf type in the data address, and the expected
        // text is the decoded payload.
        assertEquals("document.pdf", file.name)
        assertEquals("%PDF-1.4", file.readText())
    }
}
