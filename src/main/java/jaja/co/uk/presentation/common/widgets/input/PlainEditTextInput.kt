/*
 * Switches the background of an AppCompatEditText between a default and an active underline
 * drawable, depending on whether it holds text. updateUnderline runs once at construction, and
 * then a PlainInputFocusListener is attached as the focus listener.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import jaja.asda.co.uk.R
import app.phone2.PlainInputFocusListener

class PlainEditTextInput(context: Context, attributeSet: AttributeSet?) : AppCompatEditText(context, attributeSet) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        updateUnderline()
        setOnFocusChangeListener(PlainInputFocusListener(this))
    }

    fun updateUnderline() {
        // Only a string of length zero counts as empty, so whitespace alone still gets the active
        // underline.
        if (text.toString().isEmpty()) {
            background = AppCompatResources.getDrawable(context, R.drawable.edit_text_underline_default)
        } else {
            background = AppCompatResources.getDrawable(context, R.drawable.text_edit_underline_active)
        }
    }
}
