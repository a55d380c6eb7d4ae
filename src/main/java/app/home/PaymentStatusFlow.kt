/*
 * Adapts a stream of nullable agreement statuses into a Flow of header states. Each upstream value
 * becomes exactly one header whose first and third arguments are null and whose banner carries
 * that status, DISABLED visibility and HiddenBanner.EMPTY.
 */
package app.home

import agreement.Agreement
import jaja.co.uk.presentation.screens.home.HomeBanner.HiddenBanner
import jaja.co.uk.presentation.screens.home.BannerItem as HomeBanner
import app.home.HomeHeader as PaymentBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each supplementary customer payment status to a payment banner state
 * holding a disabled home banner.
 */
class PaymentStatusFlow(
  private val source: Flow<Agreement.Status2?>
) : Flow<PaymentBannerState> {
  override suspend fun collect(collector: FlowCollector<PaymentBannerState>) {
    // Emitting from inside the source's collect lets cancellation and errors pass straight
    // through, and a null status is passed on unchanged.
    source.collect { paymentStatus ->

      collector.emit(
        PaymentBannerState(
          null,
          HomeBanner(
            paymentStatus,
            HomeBanner.BannerVisibility.DISABLED,
            HiddenBanner.EMPTY
          ),
          null
        )
      )
    }
  }
}
