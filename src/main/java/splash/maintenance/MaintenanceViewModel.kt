package splash.maintenance

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import device.DeviceTimeChecker

/** The invalid-device-time screen: rechecks the device time and tracks the screen. */
class MaintenanceViewModel(
    val deviceTimeChecker: DeviceTimeChecker,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel()
