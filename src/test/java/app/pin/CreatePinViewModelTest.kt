/*
 * Checks that CreatePinViewModel hands back the PIN as the encryption step returns it, not as it
 * was typed.
 */
package app.pin

import android.app.Application
import android.os.Looper
import domain.encryption.DataEncryptionInteractor
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePinViewModelTest {
    private val direct = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    @Test
    fun theConfirmedPinIsHandedBackAsTheStorageReadsIt() {
        // The fake marks its input with a "sealed:" prefix, so the result proves it passed through
        // encrypt.
        val storage = object : DataEncryptionInteractor { override suspend fun encrypt(entity: String) = "sealed:$entity" }
        val viewModel = CreatePinViewModel(storage, direct)
        viewModel.savePin("4821")
        // Unconfined dispatchers run the save at once; idling the main looper delivers any value
        // posted to resultLiveData.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sealed:4821", viewModel.resultLiveData.value)
    }
}
