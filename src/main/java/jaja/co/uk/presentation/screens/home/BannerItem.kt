package jaja.co.uk.presentation.screens.home

import agreement.Agreement

/**
 * The next-repayment part of the home header: the agreement status it was built from, how the
 * banner is shown and which banner.
 */
data class BannerItem(
    val status: Agreement.Status2?,
    val visibility: BannerVisibility,
    val bannerTypeToShow: HomeBanner
) {
    enum class BannerVisibility {
        DEFAULT,
        LITE,
        DISABLED
    }
}
