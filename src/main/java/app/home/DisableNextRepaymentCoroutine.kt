/*
 * Turns off the next-repayment section by passing updateSettings a stateless singleton that sets
 * nextRepaymentDisabled to true on the settings values it receives; repeated calls send the same
 * object.
 */
package app.home

import jaja.co.uk.domain.entity.CustomerSettings
import jaja.co.uk.presentation.screens.home.HomeViewModel

class DisableNextRepaymentCoroutine(private val viewModel: HomeViewModel) {
    suspend fun disable() {
        viewModel.paymentStatusSource.updateSettings(DisableNextRepaymentSettings)
    }

    object DisableNextRepaymentSettings : (CustomerSettings.Values) -> Unit {
        override fun invoke(values: CustomerSettings.Values) {
            values.nextRepaymentDisabled = true
        }
    }
}
