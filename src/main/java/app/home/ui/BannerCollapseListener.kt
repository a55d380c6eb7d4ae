/*
 * Drives the repayment banner animation one frame at a time. Each integer value sets the banner's
 * height and scales its alpha in proportion. The collapsing view's height changes by the same
 * amount.
 */
package app.home.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import jaja.co.uk.presentation.common.widgets.RepaymentBannerView

class BannerCollapseListener(
  private val owner: MotionState,
  private val maxHeight: Int,
  nextPaymentView: RepaymentBannerView,
  private val collapsingView: View,
  private val baseOffset: Int
) : ValueAnimator.AnimatorUpdateListener {

  private val nextPaymentView: ConstraintLayout = nextPaymentView

  override fun onAnimationUpdate(animator: ValueAnimator) {
    val animatedValue = animator.animatedValue as Int

    // For example, maxHeight 200 and a value of 100 give alpha 0.5.
    nextPaymentView.alpha = (animatedValue / maxHeight.toFloat())

    val layerGroupParams = nextPaymentView.layoutParams
    layerGroupParams.height = animatedValue
    nextPaymentView.layoutParams = layerGroupParams

    // With baseOffset 300 and a value of 100, the height is 300 - 100 = 200.
    collapsingView.layoutParams = AppBarLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      baseOffset - (maxHeight - animatedValue)
    )
  }
}
