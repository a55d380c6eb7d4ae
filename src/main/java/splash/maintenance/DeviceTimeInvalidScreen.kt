/*
 * Renders the invalid device time screen inside the app theme, and wires its valid-time action to
 * restart the splash flow through DeviceTimeValidCallback.
 */
package splash.maintenance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.AppThemeContent
import app.devicetime.DeviceTimeInvalidScreen
import jaja.co.uk.presentation.screens.splash.maintenance.DeviceTimeInvalidFragment

// Themed content shown by DeviceTimeInvalidFragment.
@Composable
internal fun DeviceTimeInvalidContent(fragment: DeviceTimeInvalidFragment) {
    // remember keyed on fragment keeps one callback across recompositions.
    AppThemeContent(
        content = {
            val goHomeCallback = remember(fragment) { DeviceTimeValidCallback(fragment) }
            DeviceTimeInvalidScreen.showDeviceTimeInvalid(onDeviceTimeValid = goHomeCallback)
        }
    )
}
