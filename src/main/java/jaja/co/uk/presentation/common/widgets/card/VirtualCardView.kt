/*
 * A payment-card widget with a front and a back side. It flips between them with two inflated
 * animator sets and lays a freeze animation over them. Taps and long presses on card parts go to a
 * CardActionListener. Taps are dropped while the freeze overlay or the incoming flip is animating.
 * bindModel fills the back with the split card number, expiry and CVV. setFrozen plays the freeze
 * overlay, reverses it, or first asks for a flip when flipPending is set. The flip and freeze
 * flags and animators are public or internal so the card.animation listener classes given this
 * view can use them.
 */
package jaja.co.uk.presentation.common.widgets.card

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import card.animation.CreditCardView
import card.animation.FreezeAnimationListener
import card.animation.InAnimationListener
import card.animation.OutAnimationListener
import card.animation.VirtualCardDetailsListener
import card.animation.VirtualCardFreezeListener
import card.animation.VirtualCardLongClickListener
import card.animation.VirtualCardModel
import card.animation.VirtualCardWarningListener
import app.ui.clicks.setDebouncedClickListener
import com.google.android.material.card.MaterialCardView
import app.databinding.FreezeCardBinding
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible
import app.ui.text.show

class VirtualCardView(
    context: Context,
    attrs: AttributeSet?,
) : CreditCardView(context, attrs, 0) {

    /**
     * Compared against the requested state in setFrozen. Within this view it is only ever set to
     * true, in setFrozen.
     */
    var isFrozen = false
    /**
     * Worked out in bindModel and read by setFrontImagesVisible, so bindModel must run first for
     * the CVV rows to follow it.
     */
    var showCvv = false
    var listener: CardActionListener? = null

    /**
     * Assigned in init after the click listeners are registered; the listeners only read inAnim
     * when they fire, which is after init has finished.
     */
    internal lateinit var outAnim: AnimatorSet
    internal lateinit var inAnim: AnimatorSet
    /**
     * When true, setFrozen asks the listener for a flip and hands the freeze to an
     * InAnimationListener on inAnim instead of playing it at once.
     */
    var flipPending = false
    var isBackShown = false

    val frontCardView: MaterialCardView get() = binding.cardFront.root

    /** Hides the "copied" message on the back of the card. */
    val hideCopiedMessage = Runnable { binding.cardBack.copiedMessageOverlay.setGoneOrInvisible(true) }

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view. As a
     * property initializer it runs before the init block that uses it.
     */
    internal val binding: FreezeCardBinding = FreezeCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Asks for the back side when the front is visible and no incoming flip is running; otherwise
     * asks for the front.
     */
    private val postFlipAction = Runnable {
        if (binding.cardFront.root.visibility == VISIBLE && !inAnim.isRunning) {
            listener?.onBackCardClicked()
        } else {
            listener?.onFrontCardClicked()
        }
    }


    init {
        setupCard(binding.root)
        // The tap counts only when the front is clickable, the freeze overlay is idle and no flip
        // is coming in.
        binding.cardFront.ivFrontBackground.setDebouncedClickListener {
            if (binding.cardFront.ivFrontBackground.isClickable && !binding.lvFreeze.isAnimating)
                if(!inAnim.isRunning) listener?.onBackCardClicked()
        }

        binding.cardFront.ivFrontBackground.setOnLongClickListener(VirtualCardLongClickListener())
        binding.cardBack.llCardNumber.setOnLongClickListener(VirtualCardFreezeListener(this))
        binding.cardBack.tvCardExpiration.setOnLongClickListener(VirtualCardWarningListener(this))
        binding.cardBack.tvCardCVV.setOnLongClickListener(VirtualCardDetailsListener(this))


        binding.cardBack.ivBackBackground.setDebouncedClickListener {
            if(!binding.lvFreeze.isAnimating) {
                if (!inAnim.isRunning) listener?.onFrontCardClicked()
            }
        }
        binding.cardBack.llCardNumber.setOnClickListener { listener?.onCardNumberPressed() }
        binding.cardBack.tvCardExpiration.setOnClickListener { listener?.onCardExpirationPressed() }
        binding.cardBack.ivBackBackground.setOnLongClickListener(VirtualCardLongClickListener())

        outAnim = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
        inAnim = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet

        // Camera distance for the 3D flip of both card sides
        val scale = resources.displayMetrics.density
        // Both sides get the same density-scaled camera distance, so the 3D rotation keeps the
        // same perspective on screens of any density.
        binding.cardFront.root.cameraDistance = 10000 * scale
        binding.cardBack.root.cameraDistance = 10000 * scale

    }


    override fun bindModel(cardDetailsModel: VirtualCardModel) {
        val details = cardDetailsModel.decryptedCardDetails
        // If details is null, details?.cvv is null and so not "XXX", and showCvv then follows
        // isShowCvvEnabled alone.
        showCvv = details?.cvv != "XXX" && cardDetailsModel.isShowCvvEnabled
        details?.let {
            // A 16-digit PAN "1234567812345678" gives four groups of four. Fewer than 13 or more
            // than 16 digits gives a different group count, and check throws
            // IllegalStateException.
            val cardDigits = it.pan.chunked(4)
            check(cardDigits.size == 4) { "Invalid card number" }
            with(binding.cardBack) {
                tvCardDigits1.text = cardDigits[0]
                tvCardDigits2.text = cardDigits[1]
                tvCardDigits3.text = cardDigits[2]
                tvCardDigits4.text = cardDigits[3]
                tvCardHolderBack.text = it.cardholderName
                // Expiry is read as month in the first two characters and year in the next two. A
                // string shorter than four characters throws.
                val month = it.expiry.substring(0, 2)
                val year = it.expiry.substring(2, 4)
                val expiry = "$month / $year"
                tvCardExpiration.text = expiry
                tvCardCVV.text = it.cvv
            }
            // The front shows only the last group of the number.
            binding.cardFront.tvCardDigits4Front.text = it.pan.chunked(4)[3]
        }
    }

    override fun setFrontImagesVisible(visible: Boolean) {
        binding.cardBack.llCardNumber.setVisible(visible)
        binding.cardFront.llCardNumberFront.setVisible(visible)
        binding.cardFront.llExpirationInfoFront.setVisible(visible)
        // The CVV rows need both visible and showCvv, so a masked or disabled CVV stays hidden.
        binding.cardFront.llCVVInfoFront.setVisible(showCvv && visible)
        binding.cardBack.llCVVInfo.setVisible(showCvv && visible)
        binding.cardBack.llExpirationInfo.setVisible(visible)
        binding.cardContainer.isClickable = visible
        binding.cardFront.ivFrontBackground.isClickable = visible
    }

    fun animateFlip(outCard: MaterialCardView, inCard: MaterialCardView) {
        // The incoming side is made visible first so it can be seen as it rotates in.
        inCard.visibility = VISIBLE
        outAnim.setTarget(outCard)
        inAnim.setTarget(inCard)
        outAnim.start()
        inAnim.start()
        // The listener is given the outgoing card and this view.
        outAnim.addListener(OutAnimationListener(outCard, this@VirtualCardView))
    }

    /**
     * When animating, a one-shot listener reports the end and then removes every animator listener
     * on the freeze view. Without animation, the overlay jumps to its final frame (progress 1) and
     * the end is reported at once.
     */
    fun playFreezeAnimation(animate: Boolean) {
        binding.lvFreeze.show()
        if (animate) {
            binding.lvFreeze.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onFreezeAnimationEnded()
                    binding.lvFreeze.removeAllAnimatorListeners()                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            binding.lvFreeze.playAnimation()
        } else {
            binding.ivFreezeLastFrame.show()
            // The last-frame image is shown now and hidden again on the next pass of the message
            // queue.
            post { binding.ivFreezeLastFrame.setGoneOrInvisible(true) }

            binding.lvFreeze.progress = 1.toFloat()
            listener?.onFreezeAnimationEnded()
        }

    }

    fun resetFlip(shown: MaterialCardView, hidden: MaterialCardView) {
        // Resets rotation and alpha so the shown side faces the viewer and the hidden side is
        // turned 180 degrees and transparent.
        shown.visibility = VISIBLE
        shown.rotationY = 0f
        shown.alpha = 1f
        hidden.rotationY = 180f
        hidden.alpha = 0f
        hidden.setGoneOrInvisible(false)
        listener?.onFlipFinished()
    }

    fun setFrozen(frozen: Boolean, shouldAnimate: Boolean) {
        // Requests are ignored while any animation runs or when nothing changes. For example,
        // setFrozen(true, …) on an already frozen card does nothing.
        if (!binding.lvFreeze.isAnimating && !inAnim.isRunning && isFrozen != frozen) {
            // Unfreezing plays the freeze overlay in reverse; isFrozen is not changed in this
            // branch.
            if (isFrozen) {
                binding.ivFreezeLastFrame.setGoneOrInvisible(true)
                binding.lvFreeze.reverseAnimationSpeed()
                binding.lvFreeze.playAnimation()
                binding.lvFreeze.addAnimatorListener(FreezeAnimationListener(binding, this@VirtualCardView))
            } else {
                if (flipPending) {
                    listener?.onFrontCardClicked()
                    inAnim.addListener(InAnimationListener(this@VirtualCardView))
                } else {
                     playFreezeAnimation(shouldAnimate)
                }
                // Set at once in both freeze paths, even when the overlay waits for a pending
                // flip.
                isFrozen = true
            }
        }
    }


    /**
     * isBannerAvailable is passed on as shouldAnimate.
     */
    fun updateCardState(isFrozen: Boolean, isBannerAvailable: Boolean) = setFrozen(isFrozen, isBannerAvailable)

    fun setFrontCardClickable(isClickable: Boolean) {
        binding.cardFront.ivFrontBackground.isClickable = isClickable
    }

    override fun setMigratedState(card: CreditCard?) {
        // A null card hides all four scheme images.
        val visibility = card?.isCardSchemaVisa() ?: false
        binding.cardBack.ivCreditBack.setVisible(visibility)
        binding.cardFront.ivCreditFront.setVisible(visibility)
        binding.cardBack.ivVisaBack.setVisible(visibility)
        binding.cardFront.ivVisaFront.setVisible(visibility)
    }


    interface CardActionListener {
        fun onBackCardClicked()
        fun onFrontCardClicked()
        fun onCardNumberPressed()
        fun onCVVPressed()
        fun onFreezeAnimationEnded()
        fun onFlipFinished()
        fun onCardCopied()
        fun onCardExpirationPressed()
    }

    companion object {
        const val ZERO_FLAGS = 0
    }
}
