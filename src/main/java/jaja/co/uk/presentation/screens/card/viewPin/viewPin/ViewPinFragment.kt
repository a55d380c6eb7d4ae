/*
 * Shows a PIN passed in the fragment's arguments, hidden behind circles until the user presses the
 * screen. The "pin" argument is read lazily and handed to the view model through Koin, so the view
 * model cannot be built before arguments are set. After the view is created, the PIN is pushed
 * into LiveData, a countdown is started and observed, and a reset event closes the screen. Touches
 * swap circles and digits with staggered animations.
 */
package jaja.co.uk.presentation.screens.card.viewPin.viewPin

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import jaja.co.uk.presentation.common.viewBinding
import app.databinding.FragmentViewPinBinding
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import app.ui.clicks.setDebouncedClickListener
import androidx.core.view.children
import app.ui.text.setTopMargin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.ui2.BackPressClickListener
import app.ui2.ViewPinFragmentArgs
import app.ui2.ViewPinViewModel

class ViewPinFragment :
    BaseFragment(),
    View.OnTouchListener {
    override fun getLayoutResId() = R.layout.fragment_view_pin
    /**
     * Created on first use with args.pin as its parameter; NONE skips locking, so it must be
     * touched from one thread only.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
    ) { getViewModel<ViewPinViewModel>() { parametersOf(args.pin) } }
    val binding by viewBinding(FragmentViewPinBinding::bind)

    private val args by lazy {
        val bundle = requireArguments()
        bundle.classLoader = ViewPinFragmentArgs::class.java.classLoader
        // A missing key and a present-but-null value fail separately, each with an
        // IllegalArgumentException.
        if (!bundle.containsKey("pin")) {
            throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
        }
        val _pin = bundle.getString("pin")
        if (_pin == null) {
            throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
        }
        ViewPinFragmentArgs(pin = _pin)
    }

    /**
     * Places the wait text at the given top offset plus the fixed padding dimension, converted to
     * float pixels.
     */
    override fun onOptionSelected2(top: Int) {
        binding.tvViewPinWait.setTopMargin(
            top.toFloat() +
                resources.getDimension(R.dimen.view_pin_padding_top),
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewReady() {
        binding.tvClose.setDebouncedClickListener(BackPressClickListener(this))
        binding.flViewPin.setOnTouchListener(this)
    }

    override fun onPostViewCreated() {
        // postValue delivers asynchronously, so the observer registered below still receives this
        // PIN.
        viewModel.pinLiveData.postValue(viewModel.pin)

        // When the countdown ends, the view model's onTimerFinished runs; each remaining-seconds
        // value reaches the observer below.
        viewModel.timer.schedule(29) { viewModel.onTimerFinished() }
        viewModel.pinLiveData.observe(
            viewLifecycleOwner,
        ) { pin ->
            binding.tvDigit1.text = pin.getOrNull(0)?.toString()
            binding.tvDigit2.text = pin.getOrNull(1)?.toString()
            binding.tvDigit3.text = pin.getOrNull(2)?.toString()
            binding.tvDigit4.text = pin.getOrNull(3)?.toString()
        }
        viewModel.timer.observe(
            viewLifecycleOwner,
        ) { secondsLeft ->
            binding.tvViewPinTimeLeft.text = secondsLeft.toString()
        }

        // Closes the screen whenever the view model emits a reset.
        viewModel.resetEvent.observe(viewLifecycleOwner) { finish() }
    }

    // Reveals the PIN digits while the screen is pressed and hides them again on release.
    override fun onTouch(
        view: View,
        motionEvent: MotionEvent,
    ): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.llPinDigits.visibility =
                    View.VISIBLE

                // fillAfter keeps each view in its end state. Offsets step by a fifth of the
                // duration: with 500 ms, circles start at 0, 100, 200 ms.
                binding.llCirclesRoot.children.forEachIndexed { index, view ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.animation_pin_hide)
                    animation.fillAfter = true
                    animation.startOffset = (animation.duration * 0.2 * index).toLong()
                    view.startAnimation(animation)
                }
                binding.llPinDigits.children.forEachIndexed { index, view ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.animation_pin_show)
                    animation.fillAfter = true
                    // Digits wait three steps before starting, so with 500 ms the digits start at
                    // 300, 400, 500, 600 ms.
                    animation.startOffset = (animation.duration * 0.2 * (3 + index)).toLong()
                    view.startAnimation(animation)
                }
            }

            // Cancel is treated like release so the PIN is hidden again if the gesture is taken
            // away.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.llCirclesRoot.children.forEachIndexed { index, view ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.animation_pin_show)
                    animation.fillAfter = true
                    animation.startOffset =
                        (animation.duration * 0.2 * (3 + index)).toLong()
                    view.startAnimation(animation)
                }
                binding.llPinDigits.children.forEachIndexed { index, view ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.animation_pin_hide)
                    animation.fillAfter = true
                    animation.startOffset = (animation.duration * 0.2 * index).toLong()
                    view.startAnimation(animation)
                }
            }
        }
        // Consuming ACTION_DOWN is what makes the view receive the later ACTION_UP or
        // ACTION_CANCEL.
        return true
    }
}
