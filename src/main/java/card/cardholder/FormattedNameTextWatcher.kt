/*
 * Runs each edit of the first-name field through capitalizeWords and reports the result to
 * onFirstNameChanged. beforeTextChanged and afterTextChanged share the Ref so that the caret stays
 * where the edit left it.
 */
package card.cardholder

import android.text.Editable
import android.text.TextWatcher
import app.extensions.capitalizeWords
import jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput
import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment
import kotlin.jvm.internal.Ref

internal class FormattedNameTextWatcher(
    private val editText: PlainEditTextInput,
    private val selectionRef: Ref.ObjectRef<Int>,
    private val fragment: AddCardholderFormFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Detached during setText, which would otherwise call this method again, and again after
        // that, without end.
        editText.removeTextChangedListener(this)
        val clean = s?.toString()?.let(::capitalizeWords).orEmpty()
        // Uses the caret stored by beforeTextChanged, clamped to the new length: a stored 5 with a
        // 3-character result becomes 3, and null input gives empty text with caret 0.
        val saveSelection = selectionRef.element.takeIf { it <= clean.length } ?: clean.length
        editText.setText(clean)
        editText.setSelection(saveSelection)
        editText.addTextChangedListener(this)
        fragment.viewModel.onFirstNameChanged(clean)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Typing one character at index 2 stores 3, just after it; deleting one at 2 stores 2.
        val cursorPos = start + after
        selectionRef.element = cursorPos
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }
}
