package app.banners2

/**
 * The banner the home screen shows above the timeline after a banner refresh.
 */
sealed class BannerState {
    object IdvResubmit : BannerState()
    object IdvVerifiedBanner : BannerState()
    object IdvDeclinedBanner : BannerState()
    object HiddenBannerState : BannerState()
    object EmptyBannerState : BannerState()
    object CashbackBanner : BannerState()
}
