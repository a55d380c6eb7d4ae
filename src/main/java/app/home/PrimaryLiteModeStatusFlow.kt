/*
 * Turns each agreement status from source into a home header whose middle slot carries a
 * lite-visibility banner item, with null first and last slots. Collection is cold: each collect
 * call starts a new pass over source, and every incoming status yields exactly one header.
 */
package app.home

import agreement.Agreement
import jaja.co.uk.presentation.screens.home.BannerItem
import jaja.co.uk.presentation.screens.home.HomeBanner
import jaja.co.uk.presentation.screens.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrimaryLiteModeStatusFlow(
    private val source: Flow<Agreement.Status2>,
    private val viewModel: HomeViewModel
) : Flow<HomeHeader> {
    override suspend fun collect(collector: FlowCollector<HomeHeader>) {
        source.collect(PrimaryLiteModeStatusCollector(collector, viewModel))
    }

    private class PrimaryLiteModeStatusCollector(
        private val collector: FlowCollector<HomeHeader>,
        private val viewModel: HomeViewModel
    ) : FlowCollector<Agreement.Status2> {
        /**
         * The banner item keeps the incoming status unchanged, but for an inactive agreement the
         * limited-account banner is always built with CLOSED, whatever that status actually is.
         */
        override suspend fun emit(status: Agreement.Status2) {
            collector.emit(
                HomeHeader(
                    null,
                    BannerItem(
                        status = status,
                        visibility = BannerItem.BannerVisibility.LITE,
                        // An inactive agreement shows the limited-account banner as closed
                        bannerTypeToShow = when {
                            status.isNotActive -> {
                                HomeBanner.LimitedAccountBanner(Agreement.Status2.CLOSED)
                            }
                            else -> HomeBanner.HiddenBanner.EMPTY
                        }
                    ),
                    null
                )
            )
        }
    }
}
