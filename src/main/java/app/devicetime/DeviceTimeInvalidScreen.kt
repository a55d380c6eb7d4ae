/*
 * Shows the device-time warning screen and keeps checking the clock against NTP time, calling back
 * once the check reports a valid time. showDeviceTimeInvalid takes analytics, the time checker and
 * its scope from a MaintenanceViewModel, then always draws the Scaffold-wrapped warning content,
 * whatever the check's current result.
 */
package app.devicetime

import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.extensions.stateIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import device.getNtpTime
import splash.maintenance.MaintenanceViewModel

object DeviceTimeInvalidScreen {

    @Composable
    fun showDeviceTimeInvalid(
        onDeviceTimeValid: () -> Unit,
        viewModel: MaintenanceViewModel = koinViewModel<MaintenanceViewModel>()
    ) {
        // This runs on every resume, so coming back to the screen logs the event again.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.analyticsTracker.track(AnalyticsEvent("time-incorrect-screen"))
        }

        // Keyed on the view model, remember builds the flow once per instance, so recompositions
        // do not restart the NTP check. The result is held on viewModelScope and is collected only
        // while the screen is at least RESUMED.
        val isDeviceTimeValid by remember(viewModel) {
            viewModel.deviceTimeChecker.getNtpTime()
                // a failed check leaves the device time treated as invalid
                .catch { }
                .map { it.isValid }
                .stateIn(viewModel.viewModelScope, false)
        }
            .collectAsStateWithLifecycle(
                minActiveState = Lifecycle.State.RESUMED
            )

        // Keyed on the boolean, so the callback runs when the value turns true rather than on
        // every recomposition.
        LaunchedEffect(isDeviceTimeValid) {
            if (isDeviceTimeValid) onDeviceTimeValid()
        }
        drawDeviceTimeInvalidScreen()
    }

    @Composable
    fun drawDeviceTimeInvalidScreen() {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .testTag("DeviceTimeInvalidScreen"),
            content = DeviceTimeComposables.drawConstraintCheckImage
        )
    }
}
