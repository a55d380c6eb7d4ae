/*
 * Turns off cardholder updates by passing updateSettings a stateless singleton that sets
 * updateSytaTroDisabled to true on whatever settings values it is given; every call sends the same
 * object.
 */
package app.home

import jaja.co.uk.domain.entity.CustomerSettings
import jaja.co.uk.presentation.screens.home.HomeViewModel

class DisableCardholderUpdatesCoroutine(private val viewModel: HomeViewModel) {
    suspend fun disable() {
        viewModel.paymentStatusSource.updateSettings(DisableCardholderUpdatesSettings)
    }

    object DisableCardholderUpdatesSettings : (CustomerSettings.Values) -> Unit {
        override fun invoke(values: CustomerSettings.Values) {
            values.updateSytaTroDisabled = true
        }
    }
}
