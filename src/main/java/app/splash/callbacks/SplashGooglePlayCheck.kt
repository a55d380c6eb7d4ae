/*
 * Checks Google Play services before the splash activity handles a splash state. When the services
 * are available, the state is passed straight to the activity. Otherwise a resolution dialog is
 * shown if the user can fix the problem, and the state is dropped either way.
 */
package app.splash.callbacks

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.splash.SplashState

class SplashGooglePlayCheck(private val activity: SplashActivity) : (SplashState) -> Unit {
    override fun invoke(splashState: SplashState) {
        val googleAPI = GoogleApiAvailability.getInstance()
        val code = googleAPI.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (code != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(code)) {
                // 9000 is the request code of the resolution dialog
                googleAPI.getErrorDialog(activity, code, 9000, null)?.show()
            }
        } else {
            activity.handleSplashState(splashState)
        }
    }
}
