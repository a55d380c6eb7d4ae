/*
 * An image button that acts as a Checkable. It keeps its own checked flag and picks one of three
 * drawables: disabled, selected or default, with disabled taking precedence. It fades in when it
 * becomes checked, adds the checked state to its drawable state, and reports the state to
 * accessibility.
 */
package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AnimationUtils
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.content.res.AppCompatResources
import jaja.asda.co.uk.R
import jaja.asda.co.uk.R.styleable as Styleables

class GeneralCheckbox : AppCompatImageButton, Checkable {

    companion object {

        /**
         * Merged into the drawable state whenever checked is true.
         */
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }

    private var checked: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.style.CheckBox)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.generalCheckbox)
        // setChecked returns early when the value is unchanged. The call below therefore sets the
        // image in every case.
        isChecked = typedArray.getBoolean(0, false)
        typedArray.recycle()

        updateImage(false)
    }

    private fun updateImage(animate: Boolean) {
        setImageDrawable(AppCompatResources.getDrawable(context, when {
            !isEnabled -> R.drawable.ic_checkbox_disabled
            checked -> R.drawable.ic_checkbox_selected
            else -> R.drawable.ic_checkbox_default
        }))

        // Only the fade-in animation is played.
        if (animate) startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot to hold CHECKED_STATE.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (checked) mergeDrawableStates(drawableState, CHECKED_STATE)

        return drawableState
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        event?.isChecked = checked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.isCheckable = true
        info?.isChecked = checked
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return

        this.checked = checked

        // The image is animated only when turning on. Turning off swaps it without animation.
        updateImage(checked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Refreshes the image because the disabled icon depends on isEnabled.
        updateImage(false)
    }

    override fun toggle() {
        // Goes through setChecked, so the image update and the unchanged-value check both apply.
        isChecked = !checked
    }

    override fun isChecked(): Boolean = checked
}
