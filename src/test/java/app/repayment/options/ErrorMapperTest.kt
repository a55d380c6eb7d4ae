/*
 * Checks how ErrorMapper turns a payment result code into success or a user message, comparing
 * against strings read from the same resources.
 */
package app.repayment.options

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ixvavik.RepaymentErrorMessageMapper
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorMapperTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val mapper = ErrorMapper(RepaymentErrorMessageMapper(context))

    /**
     * Builds the expected error from the resource string, so the test follows any wording change
     * in the resources.
     */
    private fun error(id: Int) = ErrorMapper.Result.Error(context.getString(id))

    @Test
    fun onlyCode00IsAPaidRepaymentAndGatewayCodesGiveTheirMessages() {
        // "00" is the only code here that maps to success.
        assertEquals(ErrorMapper.Result.Success, mapper.validate("00"))
        assertEquals(error(R.string.repayment_error_insufficient_funds), mapper.validate("12100"))
        assertEquals(error(R.string.repayment_error_not_been_able_process_payment), mapper.validate("JPG-C-4"))
        assertEquals(error(R.string.repayment_error_service_is_unavailable), mapper.validate("JPG-W-1"))
        // A null code and a lowercase copy of a known code both fall to the unknown-error message,
        // so matching is exact and case-sensitive.
        assertEquals(error(R.string.repayment_error_unknown), mapper.validate(null))
        assertEquals(error(R.string.repayment_error_unknown), mapper.validate("jpg-c-4"))
    }
}
