/*
 * Provides a pull-to-refresh container. It takes over downward drags only while refresh is
 * enabled, no refresh is running and the owner has set canChildScrollUp to false. As the finger
 * moves, it grows the HeaderRefreshView and sets the icon's alpha and rotation from the pull
 * progress. On release past 88% of refreshDistance, it starts an endless spin and calls
 * refreshListener.onRefresh(); otherwise it calls cancelRefresh(). The layout stays disabled until
 * the owner calls cancelRefresh() when the refresh work ends.
 */
package jaja.co.uk.presentation.common.widgets.swipeRefresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import app.serial.ChangedFlags
import jaja.asda.co.uk.R
import app.ui.refresh.RefreshListener
import app.swiperefresh.HeaderRefreshAnimationListener

/**
 * Custom pull to refresh layout.
 * This one supports
 * 1. Pull down gesture only while the child can't scroll up
 * 2. Adding RefreshListener
 */

class PullRefresh(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * The minimum downward movement, in pixels, before a touch counts as a pull.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The pull distance that gives full progress; it uses the same toPx(160) value as the header's
     * maxHeight, so the header tracks the finger one to one.
     */
    private val refreshDistance = ChangedFlags.toPx(160)

    var refreshEnabled = true
    private var refreshing = false
    /**
     * Set from outside; this class never computes it, and while it is true the layout intercepts
     * nothing.
     */
    var canChildScrollUp = false

    private var initialTouchY = 0f

    private var isDragging = false
    private var refreshRequested = false
    /**
     * Set to -1 after each release to mark that no gesture is active; the next ACTION_DOWN
     * replaces it.
     */
    private var activePointerId = 0

    var refreshListener: RefreshListener? = null
    private var headerView: HeaderRefreshView? = null

    init {
        isFocusable = true
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so this view keeps
        // receiving the gesture's later events when no child takes them.
        isClickable = true
        isFocusableInTouchMode = true
    }

    /**
     * If the icon is still running the spin, the spin is turned into a single 600 ms turn and
     * handed to HeaderRefreshAnimationListener instead of being stopped at once; otherwise the
     * header is collapsed immediately. In both cases the flags are reset, so pulling works again.
     */
    fun cancelRefresh() {
        headerView?.run {
            val currentAnimation = refreshIcon.animation
            if (currentAnimation != null && currentAnimation.isInitialized) {
                spinAnimation?.apply {
                    duration = 600
                    repeatCount = 0
                    setAnimationListener(HeaderRefreshAnimationListener(this@run))
                }
            } else {
                hide()
            }
        }

        refreshing = false
        isEnabled = true
        isDragging = false
    }

    @Override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<View>(R.id.refreshView)
        // The header is looked up once, on attach; if the layout has no such view, every header
        // update below is skipped through the safe calls.
        headerView = findViewById(R.id.headerLoaderView)
    }

    @Override
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning false here leaves the whole gesture to the child.
        if (!refreshEnabled || !isEnabled || canChildScrollUp || refreshing) {
            return false
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            activePointerId = event.getPointerId(0)
            isDragging = false
            initialTouchY = event.y
        }

        if (event?.action == MotionEvent.ACTION_MOVE) {
            if (activePointerId == -1) {
                return false
            }
            val diff = event.y - initialTouchY
            // Only downward movement counts: with a touchSlop of 16 px, moving from y=100 to y=120
            // gives a diff of 20 and starts the drag, while any upward motion never does.
            if (diff > touchSlop && !isDragging) {
                isDragging = true
            }
        }

        if (event?.action == MotionEvent.ACTION_UP) {
            isDragging = false
        }

        // Once this returns true, later events of the gesture go to onTouchEvent and the child
        // receives ACTION_CANCEL.
        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Without an active drag, the normal FrameLayout handling applies.
        if (!isDragging) {
            return super.onTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex < 0) {
                    return false
                }

                // For example, with a refreshDistance of 480 px and a finger 240 px below the
                // start, progress is 0.5; a pull of 600 px gives 1.25, which is capped at 1.
                val progress = ((ev.getY(pointerIndex) - initialTouchY) * 1.0f / refreshDistance).coerceAtMost(1f)

                // A finger above its start point gives negative progress, and the event is left
                // unconsumed.
                if (progress < 0) {
                    return false
                }

                when {
                    // Progress is capped at 1, so the header stops at maxHeight.
                    progress > 1 || progress <= 0 -> {
                    }
                    else -> {
                        headerView?.run {
                            if (progress > 0) {
                                refreshIcon.apply {
                                    alpha = progress
                                    // Rotation runs from -48 degrees at progress 0 through 32 at
                                    // 0.5 to 112 at 1.
                                    rotation = (progress - 0.3f) * 160
                                }
                                layoutParams.apply {
                                    // Setting layoutParams again makes the header request a new
                                    // layout, which applies the new height.
                                    height = (maxHeight * progress).toInt()
                                    layoutParams = this
                                }
                            }
                            isDragging = true
                        }
                    }
                }
            }
        }

        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (activePointerId == -1) {
                return false
            }

            isDragging = false

            val headerViewHeight = headerView?.height ?: 0

            when {
                // The release threshold is 88% of refreshDistance, 422.4 px when the distance is
                // 480 px; it reads the header's last laid-out height, not the finger position.
                headerViewHeight >= refreshDistance - (refreshDistance * 0.12) -> {
                    refreshing = true
                    // Disabling the layout blocks interception until cancelRefresh() enables it
                    // again.
                    isEnabled = false

                    headerView?.run {
                        // Any earlier spin is stopped and cleared before a new one is created, so
                        // two rotations never stack on the icon.
                        spinAnimation?.cancel()
                        refreshIcon.clearAnimation()
                        // Each turn runs from 360 to 0 degrees about the icon's centre in 750 ms
                        // and repeats until cancelRefresh() sets repeatCount to 0.
                        spinAnimation = RotateAnimation(
                            360f, 0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f
                        ).apply {
                            duration = 750
                        }
                        spinAnimation?.apply {
                            repeatCount = RotateAnimation.INFINITE
                            interpolator = LinearInterpolator()
                            fillAfter = true
                            isFillEnabled = true
                        }
                        refreshIcon.startAnimation(spinAnimation)
                    }

                    // Called after the spin has started; the listener is expected to end the
                    // refresh through cancelRefresh().
                    refreshListener?.onRefresh()
                }
                else -> cancelRefresh()
            }
            // Marks the gesture as finished, so a late move or release is refused until the next
            // ACTION_DOWN.
            activePointerId = -1
        }

        // While dragging, this returns true for every event, including ones that were not handled.
        return true
    }

}
