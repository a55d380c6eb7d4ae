/*
 * Routes the result of a consent step on the splash screen: no action lets the splash view model
 * proceed, while a BravoZa action opens its setup screen.
 */
package app.splash.callbacks

import android.content.Intent
import app.consent.ConsentAction
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.SetupBravoZaActivity

class ConsentResultHandler(private val activity: SplashActivity) : Function1<ConsentAction?, Unit> {
    override operator fun invoke(consentAction: ConsentAction?) {
        if (consentAction == null) {
            activity.viewModel.proceed()
        } else if (consentAction is ConsentAction.BravoZaAction) {
            activity.startActivity(
                Intent(activity, SetupBravoZaActivity::class.java).apply {
                    putExtra("consentId", consentAction.consentId)
                    putExtra("callbackUrl", consentAction.callbackUrl)
                }
            )
        }
    }
}
