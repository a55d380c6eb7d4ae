/*
 * Checks how the CVV step of a phone number change reacts to each validation answer. The enter
 * helper builds a view model whose checker always returns the given result and counts its failure
 * events. It then enters a code and idles the main looper so results posted there are delivered
 * before the assertions read them.
 */
package app.phone.cvv

import android.app.Application
import android.os.Looper
import app.cvv.api.ViewModelDependency
import app.result.Result
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneNumberCvvValidationViewModelTest {

    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Main
        override fun io() = Dispatchers.IO
    }

    /**
     * Kept on the test instance, so it counts failure events from every view model created in one
     * test, not just the latest.
     */
    private var failures = 0

    private fun enter(answer: Result<EditPhoneNumberCvvValidationError, Unit>): EditPhoneNumberCvvValidationViewModel {
        val checker = object : ViewModelDependency {
            override suspend fun validateCvv(cardId: String, cvv: String, phoneNumber: String) = answer
        }
        val viewModel = EditPhoneNumberCvvValidationViewModel("token", "+447700900123", checker, dispatchers)
        viewModel.failureEvent.observeForever { failures++ }
        viewModel.enterCvv("123")
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aWrongCodeAsksAgainWhileALockEndsTheCheck() {
        // A wrong code leaves validationResult empty and raises one failure event, so the user is
        // asked again.
        val wrong = enter(Result.Failure(EditPhoneNumberCvvValidationError.INCORRECT_INFORMATION))
        assertNull(wrong.validationResult.value)
        assertEquals(1, failures)

        // A permanent lock is published as the result itself and raises no failure event, so the
        // count stays at 1.
        val locked = enter(Result.Failure(EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_PERMANENT_LOCK))
        assertEquals(Result.Failure(EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_PERMANENT_LOCK), locked.validationResult.value)
        assertEquals(1, failures)

        assertEquals(Result.Success(Unit), enter(Result.Success(Unit)).validationResult.value)
    }
}
