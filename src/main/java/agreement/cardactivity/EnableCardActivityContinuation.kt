package agreement.cardactivity

import jaja.co.uk.util.logging.Logger

// Turns the card activity agreement parameter on, unless it is missing or already on.
suspend fun enableCardActivity(settings: RepaymentSettings) {
    // A missing parameter and one already on both return early, so no update is sent.
    val param = settings.agreementParamsInteractor
        .findParam("cardActivity")
        ?.takeUnless { it.isOn }
        ?: return

    settings.agreementParamsInteractor.updateParam(param, "ON")
    Logger.d("Enabled card activity agreement parameter")
}
