/*
 * Drives PhoneNumberInput by setting text on its inner etPhoneNumber field and checks the
 * grouping, the PhoneNumber values sent to the listener and the error views. The reported list
 * keeps every value sent, so reported.last() holds the number after the latest edit.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.phone2.PhoneNumber
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.Region

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberInputTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val reported = mutableListOf<PhoneNumber>()
    private val input = PhoneNumberInput(context, null).apply {
        listener = object : PhoneNumberInput.PhoneNumberListener {
            override fun onPhoneChanged(phoneNumber: PhoneNumber) {
                reported += phoneNumber
            }

            override fun onRegionClicked() {}
        }
    }
    /**
     * The inner field is looked up once when the test instance is built; text set on it goes
     * through the input's own handling, as typing would.
     */
    private val field: EditText = input.findViewById(R.id.etPhoneNumber)

    @Test
    fun typedUkNumberIsGroupedAndReportedValid() {
        field.setText("07700900123")

        // The eleven digits come back in a group of 5 and a group of 6, and the reported number
        // carries that grouped text, region ENGLAND and the valid flag.
        assertEquals("07700 900123", field.text.toString())
        assertEquals(PhoneNumber(Region.ENGLAND, "07700 900123", true), reported.last())
    }

    @Test
    fun shortNumberIsInvalidAndTheNextEditClearsAShownError() {
        field.setText("07700")
        // Five digits are reported, but as not valid.
        assertEquals(false, reported.last().isValid)

        input.showError("Enter a valid number")
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.tvError).visibility)

        // Any edit after showError hides both the error text and its icon.
        field.append("9")
        assertEquals(View.GONE, input.findViewById<View>(R.id.tvError).visibility)
        assertEquals(View.GONE, input.findViewById<View>(R.id.ivError).visibility)
    }
}
