/*
 * A compound view that inflates a repayment banner with a payment row and an arrears row, passes
 * taps to listener properties, and lets the user swipe the whole banner left to dismiss it.
 * updateState switches the payment row's margin and background from an AccountWarning and fills
 * the arrears row. It also stores infoText, which the arrears tap later passes on.
 * setBannerContent fills the label and the payment button. The touch handler keeps dragOffset
 * across a gesture, from the down event through to the up event. Both a swipe past the threshold
 * and the close icon end in onBannerClosed.
 */
package jaja.co.uk.presentation.common.widgets

import app.account.model.AccountWarning
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import banner.ArrearsBannerClickListener
import banner.BannerClosedListener
import banner.RepaymentBannerClickListener
import app.ui.clicks.setDebouncedClickListener
import databinding.RepaymentBannerViewBinding
import jaja.asda.co.uk.R
import kotlin.math.abs
import app.ui.text.setTopMargin
import app.ui.text.setVisible

class RepaymentBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: RepaymentBannerViewBinding

    var onBannerClosed: BannerClosedListener? = null
    var onRepaymentBannerClick: RepaymentBannerClickListener? = null
    var onArrearsBannerClick: ArrearsBannerClickListener? = null
    /**
     * When false, the touch listener consumes every event without moving the banner.
     */
    var swipeEnabled = true
    var infoText: String? = null
    /**
     * The banner's x minus the finger's raw x, taken at the down event, so the banner keeps its
     * position relative to the finger while it is dragged.
     */
    private var dragOffset = 0f
    /**
     * The payment row's top margin as inflated, kept so the no-warning state can restore it after
     * a warning has changed it.
     */
    private var defaultPaymentTopMargin = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.repayment_banner_view, this)
        binding = RepaymentBannerViewBinding.bind(this)
        defaultPaymentTopMargin =
            ((binding.clPayment.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
        with(binding) {
            ivCloseNextRepayment.setOnClickListener { onBannerClosed?.onBannerClosed() }
            clPayment.setDebouncedClickListener {
                onRepaymentBannerClick?.onBannerClick()
            }
            clArrears.setDebouncedClickListener {
                // A tap on the arrears row does nothing until updateState has set a non-null
                // infoText.
                infoText?.let {
                    onArrearsBannerClick?.onArrearsBannerClick(it)
                }
            }
            // Dragging the banner left past a third of its width dismisses it.
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    if (!swipeEnabled) return true

                    // Cancels any running view animation so the drag takes over from it.
                    view.animation?.cancel()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stops a parent, such as a scrolling container, from taking over the
                            // horizontal drag.
                            view.parent.requestDisallowInterceptTouchEvent(true)
                            dragOffset = view.x - event.rawX
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // The banner follows the finger only while its new x is at or left of
                            // the s16 resting position, so it cannot be dragged to the right.
                            // Opacity fades with distance: on a 900-pixel-wide banner at x = -450,
                            // alpha = 1 - 450/900 = 0.5.
                            if ((event.rawX + dragOffset) <= resources.getDimension(R.dimen.s16)) {
                                view.apply {
                                    animate().alpha(1 - abs(event.rawX + dragOffset) / view.width)
                                        .x(event.rawX + dragOffset).setDuration(0)
                                        .start()
                                }
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                            // The width division is an integer division. Example: width 900 gives
                            // a threshold of 300, so releasing with x below -300 dismisses the
                            // banner.
                            if (-(event.rawX + dragOffset) > view.width / 3) {
                                dismiss(view, 300L)
                            } else {
                                // A shorter drag springs back to x = s16 at full opacity over 300
                                // ms.
                                view.apply {
                                    animate().alpha(1f).x(
                                        resources.getDimension(R.dimen.s16)
                                    ).setDuration(300).start()
                                }
                            }
                        }
                        else -> return false
                    }
                    return true
                }
            })
        }
    }

    /**
     * Slides the given view one full width off to the left while fading it out. When the animation
     * ends it removes its own listener, so later animations on the same view do not report another
     * close, and then notifies onBannerClosed.
     */
    fun dismiss(view: View, duration: Long) {
        view.apply {
            animate()
                .alpha(0f)
                .x(-width.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.animate().setListener(null)
                        onBannerClosed?.onBannerClosed()
                    }
                }).setDuration(duration)
                .start()
        }
    }

    fun updateState(
        warning: AccountWarning,
    ) {
        // Any warning other than NoWarning gives the payment row the arrears margin and
        // background.
        if (warning != AccountWarning.NoWarning) {
            binding.clPayment.setTopMargin(resources.getDimension(R.dimen.home_repayment_arrears_margin))
            binding.clPayment.background =
                ContextCompat.getDrawable(context, R.drawable.make_payment_arrears_banner_bg)
        } else {
            binding.clPayment.setTopMargin(defaultPaymentTopMargin)
            binding.clPayment.background =
                ContextCompat.getDrawable(context, R.drawable.background_make_payment_root)
        }

        // Arrears and OverLimit are handled the same way: their string resources are resolved, and
        // a null id gives null text. Other warnings keep the previous infoText and title.
        if (warning is AccountWarning.Arrears) {
            infoText = warning.message?.let { context.getString(it) }
            binding.tvArrears.text = warning.title?.let { context.getString(it) }
        } else if (warning is AccountWarning.OverLimit) {
            infoText = warning.message?.let { context.getString(it) }
            binding.tvArrears.text = warning.title?.let { context.getString(it) }
        }
        // The arrears row is shown for every warning other than NoWarning.
        binding.clArrears.setVisible(warning != AccountWarning.NoWarning)
    }

    fun setBannerContent(
        textRes: Int,
        backgroundRes: Int,
        iconRes: Int,
    ) {
        // Each argument is a resource id that is resolved here. The payment button is also made
        // visible.
        binding.tvNextRepaymentLabel.text = context.getString(textRes)
        binding.btnMakePayment.setVisible(true)
        binding.btnMakePayment.setBackgroundResource(backgroundRes)
        binding.btnMakePayment.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    companion object {
        const val NO_VALUE = 0
    }
}
