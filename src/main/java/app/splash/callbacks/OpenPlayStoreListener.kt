/*
 * Opens this app's store listing through a VIEW intent, like OpenPlayStoreAction; used as the OK
 * click of the recommended-upgrade dialog.
 */
package app.splash.callbacks

import android.content.Intent
import android.net.Uri
import jaja.co.uk.presentation.screens.splash.SplashActivity

class OpenPlayStoreListener(private val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(
            Intent(
                "android.intent.action.VIEW",
                Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}")
            )
        )
    }
}
