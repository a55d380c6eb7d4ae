package app.swiperefresh

import android.view.animation.Animation
import jaja.co.uk.presentation.common.widgets.swipeRefresh.HeaderRefreshView

/** Collapses the refresh header once its last spin turn has ended. */
class HeaderRefreshAnimationListener(private val header: HeaderRefreshView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        header.hide()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
