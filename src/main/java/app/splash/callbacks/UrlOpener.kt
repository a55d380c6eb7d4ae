/*
 * Opens the given URL string through a VIEW intent, leaving the choice of handling app to Android.
 */
package app.splash.callbacks

import android.content.Intent
import android.net.Uri
import jaja.co.uk.presentation.screens.splash.SplashActivity

class UrlOpener(private val activity: SplashActivity) : Function1<String, Unit> {
    override operator fun invoke(url: String) {
        activity.startActivity(Intent("android.intent.action.VIEW").apply { data = Uri.parse(url) })
    }
}
