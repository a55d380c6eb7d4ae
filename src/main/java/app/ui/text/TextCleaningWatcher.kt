/*
 * Rewrites an edit field's text with transform after every change and passes the rewritten text to
 * onChanged. afterTextChanged removes itself, replaces the contents, notifies, then re-adds
 * itself; the other two callbacks do nothing.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction

class TextCleaningWatcher(
    view: TextInputEditTextWithUserInteraction,
    val transform: (String) -> String,
    val onChanged: (String) -> Unit
) : TextWatcher {
    val view: EditText
    
    init {
        this.view = view
    }
    
    override fun afterTextChanged(editable: Editable) {
        // Detach while rewriting the text so the change does not re-trigger this watcher
        view.removeTextChangedListener(this)
        
        val inputText = editable.toString()
        val newText = transform(inputText)
        // Clearing then inserting at 0 replaces all text, so a transform that strips spaces turns
        // "a b" into "ab".
        editable.clear()
        editable.insert(0, newText)
        onChanged(newText)
        
        view.addTextChangedListener(this)
    }
    
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
}
