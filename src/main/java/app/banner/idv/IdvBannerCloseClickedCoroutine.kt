package app.banner.idv

class IdvBannerCloseClickedCoroutine(
    private val viewModel: IdvBannerViewModel
) {
    suspend operator fun invoke() {
        viewModel.agreementParamsInteractor.getParam("id&v_verifiedParam")?.let { param ->
            viewModel.agreementParamsInteractor.updateParam(param, "OFF")
        }
    }
}
