package app.banner.idv

import kotlinx.coroutines.CoroutineScope

// Switches the declined-banner parameter off, if it is present.
internal suspend fun declinedBannerCloseAction(viewModel: IdvBannerViewModel) {
    val agreementParamsInteractor = viewModel.agreementParamsInteractor
    // The key must match the stored name exactly. No match returns null and skips the update.
    val param = agreementParamsInteractor.findParam("id&v_declinedParam")
    if (param != null) {
        agreementParamsInteractor.updateParam(param, "OFF")
    }
}

/** The declined banner's close, run in the banner view model's scope. */
class DeclinedBannerCloseAction(private val viewModel: IdvBannerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = declinedBannerCloseAction(viewModel)
}
