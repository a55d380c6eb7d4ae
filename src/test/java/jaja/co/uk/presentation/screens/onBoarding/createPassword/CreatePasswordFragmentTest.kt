/*
 * Starts Koin with just the password view model, which is built on a real PasswordValidator and a
 * dispatcher provider whose io work runs unconfined on the calling thread. The test adds
 * CreatePasswordFragment to a themed host activity, types a password, and reads the rule rows'
 * text colours from the fragment's binding. Koin is stopped after the test so later tests can
 * start it again.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPassword

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.validation.PasswordValidator
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import kotlinx.coroutines.Dispatchers
import passwordscreen.PasswordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The create-password screen inflates through DataBindingUtil and the app's mapper, and its rule rows follow the typed password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePasswordFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRuleRowsFollowTheTypedPassword() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                // With io unconfined, validation runs in place, so one main-looper drain is enough
                // for the result to reach the screen.
                val direct = object : DispatcherProvider {
                    override fun main() = Dispatchers.Main
                    override fun io() = Dispatchers.Unconfined
                }
                viewModel { PasswordViewModel(PasswordValidator(), direct) }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = CreatePasswordFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Setting the text drives the view model's validation.
        host.findViewById<EditText>(R.id.etPasswordInput).setText("abcdefgh")
        // Runs the updates posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Applies pending data-binding changes now instead of on the next frame, so the colours
        // can be read.
        fragment.binding.executePendingBindings()

        // Eight characters pass the length rule; no capital fails the upper-case rule.
        assertEquals(ContextCompat.getColor(host, R.color.success01), fragment.binding.emailErrorText.currentTextColor)
        // This is the upper-case rule row, red because "abcdefgh" has no capital.
        assertEquals(ContextCompat.getColor(host, R.color.error01), fragment.binding.passwordErrorText.currentTextColor)
    }
}
