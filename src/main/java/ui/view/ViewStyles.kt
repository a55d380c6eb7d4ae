/*
 * Static view adapters, annotated ScopeResolver, that restyle views from state. They set button
 * enablement, validation icon and text colours for a ValueState, TextInputLayout errors from a
 * CardItem, and the tint of a ConstraintLayout's children. Each reads colours through the view's
 * context and writes straight to the view, keeping no state.
 */
package ui.view

import android.content.res.ColorStateList
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import binding.ScopeResolver
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import validator.CardItem
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import androidx.appcompat.content.res.AppCompatResources
import app.validation.ServiceP.ValueState
import androidx.core.widget.ImageViewCompat

object ViewStyles {
    @ScopeResolver
    @JvmStatic
    fun setButtonState(view: ImageButton, isClickable: Boolean) {
        view.isClickable = isClickable
        if (isClickable) {
            view.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.cardAction01)
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other users of the same drawable.
            view.drawable.mutate().setTint(ContextCompat.getColor(view.context, R.color.cardActionIcon01))
        } else {
            view.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.disabled01)
            view.drawable.mutate().setTint(ContextCompat.getColor(view.context, R.color.disabledIcon01))
        }
    }

    @ScopeResolver
    @JvmStatic
    fun setValidationIcon(view: ImageView, inputState: ValueState?) {
        // VALID and INVALID pick the success and error colours; null or any other state falls back
        // to grey, and the icon below follows the same three-way choice.
        val tint =
            ContextCompat.getColor(
                view.context,
                when (inputState) {
                    ValueState.VALID -> R.color.success01
                    ValueState.INVALID -> R.color.error01
                    else -> R.color.textGrey01
                }
            )
        val drawable =
            AppCompatResources
                .getDrawable(
                    view.context,
                    when (inputState) {
                        ValueState.VALID -> R.drawable.ic_valid
                        ValueState.INVALID -> R.drawable.ic_not_valid
                        else -> R.drawable.ic_empty_input
                    }
                )!!.mutate()
        // The drawable was mutated before tinting so the shared resource keeps its colour; a
        // missing resource makes the !! above throw.
        DrawableCompat.setTint(drawable, tint)

        view.setImageDrawable(drawable)
    }

    @ScopeResolver
    @JvmStatic
    fun setValidationTextColor(view: NoPaddingTextView, inputState: ValueState?) {
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                when (inputState) {
                    ValueState.VALID -> R.color.success01
                    ValueState.INVALID -> R.color.error01
                    else -> R.color.textBody01
                }
            )
        )
    }

    @ScopeResolver
    @JvmStatic
    fun showInputErrors(
        inputLayout: TextInputLayout,
        textItem: CardItem?,
        isFocused: Boolean?
    ) {
        // A null item leaves the layout's current error state untouched.
        if (textItem == null) return

        if (textItem.isValid) {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        } else {
            inputLayout.isErrorEnabled = true
            // Only an explicit false counts as unfocused: the field then shows the error state
            // with a single-space message, while null focus is treated like focused.
            if (isFocused == false) {
                inputLayout.error = " "
            } else {
                // Shows only the first message; an empty list enables the error with no text.
                inputLayout.error = if (textItem.errorMessages.isNotEmpty()) {
                    textItem.errorMessages.first()
                } else null
            }
        }
    }
    @ScopeResolver
    @JvmStatic
    fun setChildrenTint(view: ConstraintLayout, isEnabled: Boolean, excludedView: ImageView?) {
        val colorActive = ContextCompat.getColor(view.context, R.color.textBody01)
        val colorDisabled = ContextCompat.getColor(view.context, R.color.textDisabled01)
        val assignedColor = if (isEnabled) colorActive else colorDisabled

        view.children.forEach {
            // The excluded child keeps its colours; among the others, only TextViews and
            // ImageViews (including subclasses) are tinted.
            if (it == excludedView) return@forEach

            when (it) {
                is TextView -> it.setTextColor(assignedColor)
                is ImageView -> ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(assignedColor))
            }
            // Runs once per non-excluded child, so a layout with no other children keeps its old
            // clickability.
            view.isClickable = isEnabled
        }
    }
}
