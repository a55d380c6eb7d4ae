/*
 * Turns each distinct provisioning state from the view model's source into a balance refresh and
 * writes the resulting banner state, or null, into paymentStatusState. A failure in the state
 * stream is logged and replaced by GOOGLE_PAY_UNAVAILABLE, so one last refresh still runs.
 */
package app.home

import app.banners2.BannerState
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class BannerRefreshCoroutine(
  private val viewModel: HomeViewModel
) {

  suspend operator fun invoke() {
    viewModel.provisioningSource.observeProvisioningState()
      .distinctUntilChanged()
      .catch { error ->
        Logger.errorWithCause(
          message = "Failed to get Google Pay state when refreshing banners",
          throwable = error
        )
        // The upstream ends after this fallback. Since the fallback is not NOT_PROVISIONED, any of
        // the listed banner states returned by that refresh become null.
        emit(CardProvisioningState.GOOGLE_PAY_UNAVAILABLE)
      }
      .map { googlePayTokenState ->
        viewModel.balanceRepository.refresh().let { state ->
          // These banners are only kept while the card is not provisioned
          if (googlePayTokenState != CardProvisioningState.NOT_PROVISIONED &&
            state in arrayOf(
              BannerState.IdvResubmit,
              BannerState.IdvVerifiedBanner,
              BannerState.IdvDeclinedBanner,
              BannerState.HiddenBannerState,
              BannerState.EmptyBannerState
            )
          )
            // For example, GOOGLE_PAY_UNAVAILABLE with IdvResubmit gives null here, while
            // NOT_PROVISIONED with IdvResubmit keeps the banner.
            null
          else
            state
        }
      }
      .collectLatest {
        viewModel.paymentStatusState.value = it
      }
  }
}
