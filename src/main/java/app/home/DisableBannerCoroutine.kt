/*
 * Marks the customer as having turned off the go-green banner by passing updateSettings a
 * stateless singleton that sets goGreenDisabled to true on the settings values it receives.
 */
package app.home

import jaja.co.uk.domain.entity.CustomerSettings
import jaja.co.uk.presentation.screens.home.HomeViewModel

class DisableBannerCoroutine(private val viewModel: HomeViewModel) {
    suspend fun disable() {
        viewModel.paymentStatusSource.updateSettings(DisableBannerSettings)
    }

    object DisableBannerSettings : (CustomerSettings.Values) -> Unit {
        override fun invoke(values: CustomerSettings.Values) {
            values.goGreenDisabled = true
        }
    }
}
