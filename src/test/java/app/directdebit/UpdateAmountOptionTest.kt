/*
 * Runs UpdateAmountOptionCoroutine against a view model whose back end is a stub. The stub either
 * returns a copy of the option or throws the given exception. Both dispatchers are unconfined, so
 * the coroutine's work finishes inside runBlocking. After the main looper is idled, the option and
 * error live data hold what the view model posted. Each case builds a fresh view model, so no
 * value carries over between cases.
 */
package app.directdebit

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.model.DirectDebit
import app.directdebit2.StatusNormalizer
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import ixvavik.ResourceProvider
import jaja.asda.co.uk.R
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.FirebaseOnlyApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class UpdateAmountOptionTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    /** The back end's answer to an amount-option change: the stored option, or the error it fails with. */
    private fun update(option: DirectDebit.AmountOption, failure: Exception? = null): UpdateAmountOptionViewModel {
        val backEnd = object : StatusNormalizer {
            override suspend fun normalize(amountOption: DirectDebit.AmountOption): DirectDebit.AmountOption =
                failure?.let { throw it } ?: amountOption.copy()
        }
        val viewModel = UpdateAmountOptionViewModel(backEnd, ResourceProvider(context), dispatchers)
        runBlocking { UpdateAmountOptionCoroutine(viewModel, option).run() }
        // Idling the main looper delivers anything the view model posted to it before the values
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun savedOptionIsPostedAndRefusalsBecomeTheProcessorMessages() {
        val cap = DirectDebit.AmountOption(3, 150.0)
        assertEquals(cap, update(cap).amountOptionLiveData.value)

        // A 400 with code 40101 must leave the option unset and post the verify-data message.
        val refused = update(cap, APIException(ApiException.HttpException(400), code = "40101"))
        assertNull(refused.amountOptionLiveData.value)
        assertEquals(context.getString(R.string.amount_option_tsys_verify_data), refused.errorMessageLiveData.value)
        // A 503 with code 99999 must post the service-unavailable message.
        assertEquals(
            context.getString(R.string.amount_option_tsys_service_unavailable),
            update(cap, APIException(ApiException.HttpException(503), code = "99999")).errorMessageLiveData.value
        )
        // An exception that is not an APIException posts no error message.
        assertNull(update(cap, IllegalStateException()).errorMessageLiveData.value)
    }
}
