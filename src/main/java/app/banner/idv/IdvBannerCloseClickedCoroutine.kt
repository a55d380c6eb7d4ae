/*
 * Sets the stored agreement parameter under the fixed key to "OFF" when run; if the lookup returns
 * null, nothing is updated.
 */
package app.banner.idv

import kotlinx.coroutines.CoroutineScope

class IdvBannerCloseClickedCoroutine(
    private val viewModel: IdvBannerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.agreementParamsInteractor.findParam("id&v_verifiedParam")?.let { param ->
            viewModel.agreementParamsInteractor.updateParam(param, "OFF")
        }
    }
}
