/*
 * Reacts to the end of the repayment banner animation. It hides the banner and, when the host has
 * a scan result, calls disableNextRepayment on that result's home fragment view model.
 */
package app.home.ui

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.text.setVisible
import jaja.co.uk.presentation.common.widgets.RepaymentBannerView
import jaja.co.uk.presentation.screens.home.BaseHomeFragment

class BannerAnimationListener(
  bannerView: RepaymentBannerView,
  host: MotionState
) : Animator.AnimatorListener {

  private val bannerView: ConstraintLayout = bannerView
  private val host = host

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    bannerView.setVisible(false)
    val scanResult = host.scanResult
    // Without a scan result, the banner is only hidden.
    if (scanResult != null) {
      (scanResult.fragment as BaseHomeFragment).homeViewModel.disableNextRepayment()
    }
  }

  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}
}
