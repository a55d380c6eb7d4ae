/*
 * Starts Koin with a CreatePinViewModel and a WeakPinValidator. The view model is built on a fake
 * encryption and a dispatcher provider whose io work runs unconfined. The test then shows
 * CreatePinFragment in a themed host activity. When the confirmation matches, the host must finish
 * with the sealed PIN under "pin_code". When it does not match, the not-match error shows and the
 * host stays open. Each test builds its own Koin graph, and tearDown stops it.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.pin.CreatePinViewModel
import domain.encryption.DataEncryptionInteractor
import app.validation.WeakPinValidator
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.common.widgets.passcode.type
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing a new card PIN: typed twice, then handed back to the caller in its stored form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePinFragmentTest {

    /** The key store's form of a PIN. */
    private val storage = object : DataEncryptionInteractor {
        // The prefix makes the encrypted form visible: "3719" becomes "sealed:3719", which the
        // first test expects.
        override suspend fun encrypt(entity: String) = "sealed:$entity"
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun screen(): Pair<AppCompatActivity, PasscodeView> {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                val direct = object : DispatcherProvider {
                    override fun main() = Dispatchers.Main
                    // Unconfined io lets encryption finish before type() returns, so results can
                    // be checked without idling.
                    override fun io() = Dispatchers.Unconfined
                }
                viewModel { CreatePinViewModel(storage, direct) }
                factory { WeakPinValidator(androidContext()) }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreatePinFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The PasscodeView type of the lookup comes from the return type.
        return host to host.findViewById(R.id.vPin)
    }

    @Test
    fun theConfirmedPinGoesBackToTheCaller() {
        val (host, pin) = screen()
        pin.type("3719")
        pin.type("3719")
        // Both the result and finishing are set by the time the second type() call returns.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("sealed:3719", shadowOf(host).resultIntent.getStringExtra("pin_code"))
        assertTrue(host.isFinishing)
    }

    @Test
    fun aDifferentConfirmationIsRefused() {
        val (host, pin) = screen()
        pin.type("3719")
        pin.type("3718")
        // The error is read from the PIN view's own binding, and the screen stays open for another
        // try.
        assertEquals(host.getString(R.string.enter_new_pin_not_match), pin.binding.errorText.text.toString())
        assertFalse(host.isFinishing)
    }
}
