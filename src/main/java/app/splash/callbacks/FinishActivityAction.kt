/*
 * Closes the given splash activity when invoked, as a dialog click callback.
 */
package app.splash.callbacks

import jaja.co.uk.presentation.screens.splash.SplashActivity

class FinishActivityAction(private val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
