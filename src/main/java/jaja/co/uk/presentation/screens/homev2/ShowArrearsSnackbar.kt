/*
 * Turns a tap on the arrears banner into a snackbar with no action and the default margin. The
 * banner type chooses the message.
 */
package jaja.co.uk.presentation.screens.homev2

import app.home2.HomeViewModel2
import jaja.asda.co.uk.R
import snackbar.SnackBarMargin

class ShowArrearsSnackbar(private val fragment: HomeFragment) :
    (HomeViewModel2.BannerType) -> Unit {
    override fun invoke(bannerType: HomeViewModel2.BannerType) {
        // No else branch is needed because Hidden and Shown cover every BannerType. Hidden gives
        // the arrears text and Shown gives the over-limit text.
        val message = when (bannerType) {
            HomeViewModel2.BannerType.Hidden -> fragment.getString(R.string.home_collections_arrears)
            HomeViewModel2.BannerType.Shown -> fragment.requireContext().getString(R.string.home_collections_over_limit)
        }

        fragment.showSnackbar(
            view = fragment.requireView(),
            message = message,
            actionClicked = {},
            showAction = false,
            marginBottom = SnackBarMargin.Default()
        )
    }
}
