/*
 * Checks what the CVV-limit fragments show for different EditLimit values, using no backend. Koin
 * supplies only a DurationFormatterFactory factory, with the Android context, and is started
 * before each test and stopped after it. show passes the limit status to a fragment as an
 * argument, hosts it in a fresh activity, drains the main looper and returns the fragment's root
 * view for the assertions.
 */
package jaja.co.uk.presentation.screens.cvvLimitations

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di14.DurationFormatterFactory
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import jaja.co.uk.presentation.screens.cvvLimitations.editPhone.EditPhoneNumberLimitFragment
import jaja.co.uk.presentation.screens.cvvLimitations.viewPin.ViewPinLimitFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The CVV-limit screens: what each limit status shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CvvLimitFragmentsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(context)
            // The factory definition creates a new instance on each injection.
            modules(module { factory(definition = DurationFormatterFactory) })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A new activity is built for each call, so every fragment starts on a clean host.
     */
    private fun show(fragment: Fragment, limit: EditLimit): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Here the theme is set after setup(), unlike in the other tests, which set it before.
        activity.setTheme(R.style.AppTheme)
        // The status is passed under the key "cvv_limit_status" and must be set before commitNow
        // creates the fragment.
        fragment.arguments = bundleOf("cvv_limit_status" to limit)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    @Test
    fun aPermanentBanShowsTheSupportPhone() {
        // EditLimit.Permanent must show both the support phone number and its phone-lines text.
        val view = show(EditPhoneNumberLimitFragment(), EditLimit.Permanent)

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvCustomerSupportPhone).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvPhoneLines).visibility)
    }

    @Test
    fun aWrongCvvWithAttemptsLeftShowsOnlyTheWarning() {
        // EditLimit.Invalid(2) must show the first-limit warning text, with the support phone
        // hidden.
        val view = show(ViewPinLimitFragment(), EditLimit.Invalid(2))

        assertEquals(context.getString(R.string.view_pin_cvv_first_limit), view.findViewById<TextView>(R.id.tvLimitationDuration).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvCustomerSupportPhone).visibility)
    }
}
