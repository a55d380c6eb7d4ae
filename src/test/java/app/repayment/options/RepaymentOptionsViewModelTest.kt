/*
 * Checks the amount rule of the repayment options screen. The helper builds the view model with a
 * settings fetcher that always returns the same summary. It also uses real routing, formatting and
 * amount validation, a tracker that ignores events and the default dispatchers. idle lets results
 * posted to the main looper arrive before each read.
 */
package app.repayment.options

import android.app.Application
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.model.RepaymentInfo
import app.domain.flows.SettingsFetcher
import app.money.DefaultAmountFormatter
import app.money.OptionsRouter
import app.validation.PaymentAmountValidator
import dispatchers.DefaultDispatcherProvider
import jaja.co.uk.presentation.screens.repayment.options.Option
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepaymentOptionsViewModelTest {

    private val info = RepaymentInfo(120.0, 80.0, null, 80.0, 25.0, null, 25.0, 0.0, 120.0, 1)

    private fun viewModel(option: Option): RepaymentOptionsViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val settings = object : SettingsFetcher {
            override suspend fun fetch() = info
        }
        return RepaymentOptionsViewModel(
            option, settings, OptionsRouter(context, DefaultAmountFormatter()), PaymentAmountValidator(context),
            object : AnalyticsTracker {
                override fun track(event: AnalyticsEvent2) = Unit
            }, DefaultDispatcherProvider()
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun otherAmountMustBeAtLeastFivePoundsWhileFixedOptionsNeedNoAmount() {
        val viewModel = viewModel(Option.OTHER)
        idle()
        // After the first idle, the summary from the settings fetcher has reached cardInfo.
        assertEquals(info, viewModel.cardInfo.value)

        // For OTHER, 4.99 is refused and 5.0 accepted, so five pounds is an inclusive lower bound.
        viewModel.amount.value = 4.99
        idle()
        assertFalse(viewModel.result.value!!.isValid)

        viewModel.amount.value = 5.0
        idle()
        assertTrue(viewModel.result.value!!.isValid)

        // The test expects a valid result after clearing the amount and picking MINIMUM_PAYMENT,
        // since a fixed option needs no typed amount.
        viewModel.amount.value = null
        viewModel.setOption(Option.MINIMUM_PAYMENT)
        idle()
        assertTrue(viewModel.result.value!!.isValid)
    }
}
