/*
 * Checks DeliveryAddressActivity with the app's full Koin module list, changed only so that
 * EventSource emits one fixed CustomerAddress. The address on screen is joined with commas and
 * newlines. Confirming finishes the activity with RESULT_OK and puts the comma-and-space form,
 * inside the delivery_address_my_address string, in the paramAddress extra.
 */
package jaja.co.uk.presentation.screens.card.orderReplacement.deliveryAddress

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.customer.EventSource
import config.tapText
import customer.CustomerAddress
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.time.Duration

/** Ordering a replacement card: the delivery-address step shows the customer's address and hands it back when confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryAddressFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theConfirmedAddressGoesBackToTheReplacementChat() {
        // Only the building number, street, town and postcode are set. The expected text joins
        // number and street with a space and the other parts with a comma and a newline.
        val address = CustomerAddress(buildingNumber = "1", addressStreetName = "High St", addressTown = "Leeds", addressPostCode = "LS1 1AA")
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            // Lets the test module's EventSource definition replace any definition in moduleList
            // without Koin failing.
            allowOverride(true)
            // JajaApplication is constructed only to read its moduleList; the running application
            // is the plain Application set in @Config.
            modules(JajaApplication().moduleList + module {
                single<EventSource> { EventSource { flowOf(address) } }
            })
        }
        val activity = Robolectric.buildActivity(DeliveryAddressActivity::class.java).setup().get()
        // The buttons ignore taps in the first half second after their listener is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1 High St,\nLeeds,\nLS1 1AA", activity.findViewById<android.widget.TextView>(R.id.tvCurrentAddress).text.toString())

        activity.findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.general_button_confirm_address)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned extra uses commas and spaces, unlike the comma-and-newline text shown on
        // screen.
        assertEquals(
            activity.getString(R.string.delivery_address_my_address, "1 High St, Leeds, LS1 1AA"),
            shadowOf(activity).resultIntent.getStringExtra("paramAddress")
        )
    }
}
