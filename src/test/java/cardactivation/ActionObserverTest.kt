/*
 * Checks how ActionObserver ends the CVV check activity for each kind of result. Success sets
 * RESULT_OK and returns the action name. A failure sets another result code and returns the error.
 * The activity is built but no lifecycle callbacks are run, and its shadow records the result
 * code, the result intent and whether it is finishing.
 */
package cardactivation

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.result.Result
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import jaja.co.uk.presentation.screens.security.changePhone.EditPhoneNumberCvvValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The phone-number change's CVV check hands its outcome back to the chat that opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionObserverTest {

    /**
     * The actionName extra given here is the value the success result must echo back.
     */
    private fun cvvScreen() = Robolectric.buildActivity(
        EditPhoneNumberCvvValidationActivity::class.java,
        Intent().putExtra("actionName", "EDIT_PHONE")
    ).get()

    @Test
    fun anAcceptedCvvClosesTheCheckWithOk() {
        val activity = cvvScreen()
        ActionObserver(activity, 3).onChanged(Result.Success(Unit))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("EDIT_PHONE", shadowOf(activity).resultIntent.getStringExtra("actionName"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedCvvReturnsItsReasonUnderResultCode33() {
        val activity = cvvScreen()
        // A Failure carrying an error from the CVV validation enum; the next assertions expect
        // code 33 and that enum value.
        ActionObserver(activity, 3).onChanged(Result.Failure(EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_SECOND))
        assertEquals(33, shadowOf(activity).resultCode)
        assertEquals(
            EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_SECOND,
            shadowOf(activity).resultIntent.getSerializableExtra("error")
        )
        assertTrue(activity.isFinishing)
    }
}
