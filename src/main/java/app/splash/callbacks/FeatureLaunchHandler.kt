/*
 * Starts the screen that follows login on the splash screen, chosen by the LoginFeature value: the
 * main screen, the biometrics setup or the notifications setup. The two setup screens go through
 * result launchers held by SplashActivity, so their results come back to it. Any other feature
 * value does nothing.
 */
package app.splash.callbacks

import android.content.Intent
import app.login.LoginFeature
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.splash.enableBiometrics.EnableBiometricsActivity
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsActivity
import jaja.co.uk.util.logging.Logger

class FeatureLaunchHandler(private val activity: SplashActivity) : Function1<LoginFeature, Unit> {
    override operator fun invoke(feature: LoginFeature) {
        when (feature) {
            LoginFeature.NONE -> {
                val launchMode = MainActivity.LaunchMode.SIMPLE_LOGIN
                val bundle = activity.intent.extras

                Logger.d(
                    "Main activity launched from: $launchMode"
                )

                val intent = Intent(activity, MainActivity::class.java)
                    .putExtra("launchMode", launchMode)
                // Extras from the intent that opened the splash screen are passed on; because they
                // are added after launchMode, a bundle key of the same name would replace it.
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                // Clearing the task leaves the main screen as the only activity, so back cannot
                // return to splash.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }

            LoginFeature.BIOMETRICS -> {
                val intent = Intent(activity, EnableBiometricsActivity::class.java)
                activity.secondaryResultLauncher.launch(intent)
            }

            LoginFeature.NOTIFICATIONS -> {
                val intent = Intent(activity, EnableNotificationsActivity::class.java)
                activity.authorizationResultLauncher.launch(intent)
            }

            else -> {}
        }
    }
}
