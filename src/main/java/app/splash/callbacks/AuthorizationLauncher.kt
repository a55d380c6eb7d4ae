package app.splash.callbacks

import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity

/**
 * The Unit argument is ignored (the event is posted as null); each call launches AuthorizationActivity in AUTHORIZATION mode.
 */
class AuthorizationLauncher(private val activity: SplashActivity) : Function1<Unit?, Unit> {
    override operator fun invoke(unit: Unit?) {
        AuthorizationActivity.launch(
            activity = activity,
            requestCode = 112,
            mode = AuthorizationActivity.Mode.AUTHORIZATION,
        )
    }
}
