/*
 * Callback that relaunches the splash activity from the fragment's host activity and then finishes
 * that activity.
 */
package splash.maintenance

import androidx.fragment.app.FragmentActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.splash.maintenance.DeviceTimeInvalidFragment

// Opens the splash screen again and closes the current activity.
internal class DeviceTimeValidCallback(
    private val fragment: DeviceTimeInvalidFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        val activity: FragmentActivity = fragment.requireActivity()
        SplashActivity.SplashLauncher.launch(activity)
        activity.finish()
    }
}
