package app.banner.idv

// Switches the declined-banner parameter off, if it is present.
internal suspend fun declinedBannerCloseAction(viewModel: IdvBannerViewModel) {
    val agreementParamsInteractor = viewModel.agreementParamsInteractor
    // The key must match the stored name exactly. No match returns null and skips the update.
    val param = agreementParamsInteractor.fetchParam("id&v_declinedParam")
    if (param != null) {
        agreementParamsInteractor.updateParam(param, "OFF")
    }
}
