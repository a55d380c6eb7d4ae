/*
 * Calls updateUnderline on the wrapped input whenever its view loses focus; gaining focus does
 * nothing.
 */
package app.phone2

import android.view.View
import jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput

class PlainInputFocusListener(val input: PlainEditTextInput) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            input.updateUnderline()
        }
    }
}
