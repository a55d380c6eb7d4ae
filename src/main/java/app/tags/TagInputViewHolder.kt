/*
 * Drives the tag input field. Each edit is passed through an emoji-stripping filter and then
 * dispatched. A space in the typed text, or the Done action, turns non-blank text into a tag
 * through onTagAdded and clears the field. Any other edit is reported through onTagTextChanged.
 * The holder removes itself as text watcher while it rewrites the field, and it hands the field to
 * the listener once, at construction.
 */
package app.tags

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.text.emoji.EmojiStripper
import app.text.emoji.TextFilter
import jaja.asda.co.uk.R
import jaja.asda.co.uk.databinding.ItemMyTagInputBinding
import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction

class TagInputViewHolder(private val listener: TagInputListener, binding: ItemMyTagInputBinding) :
    RecyclerView.ViewHolder(binding.root), TextWatcher, TextView.OnEditorActionListener {
    val editText: CommonEditTextWithUserInteraction = binding.etTags
    /**
     * These symbols configure EmojiStripper, and the lazy wrapper builds the filter only on the
     * first text change.
     */
    private val alphabetSymbols = itemView.context.getString(R.string.alphabet_symbols)
    private val formatter: Lazy<TextFilter> =
        lazy { EmojiStripper(alphabetSymbols) }

    /**
     * Focus and both listeners are set up before the field is handed to the listener, so the
     * listener receives a fully wired field.
     */
    init {
        editText.requestFocus()
        editText.addTextChangedListener(this)
        editText.setOnEditorActionListener(this)
        listener.onEditTextReady(editText)
    }

    override fun afterTextChanged(editable: Editable) {
        // The watcher is detached while replace and clear rewrite the text, so that those edits do
        // not re-enter afterTextChanged. It is re-attached on the last line.
        editText.removeTextChangedListener(this)
        val contentToBeFormatted = editable.toString()
        // The space check runs on the raw text before filtering, so a typed space still counts
        // even if the filter removes it.
        val isBreakingChar =
            contentToBeFormatted.contains(" ") // consider space as breaking character
        val formattedContent = formatter.value.filter(contentToBeFormatted)
        editable.replace(0, editable.length, formattedContent)
        val editableText = editText.editableText
        dispatchText(editable = editableText, isBreakingChar = isBreakingChar)
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    fun dispatchText(editable: Editable, isBreakingChar: Boolean) {
        // Blank text with a breaking character, for example "  " or Done on an empty field, takes
        // the else branch and is reported as a text change, not a tag.
        if (isBreakingChar && editable.isNotBlank()) {
            val text = editable.toString()
            listener.onTagAdded(text)
            editable.clear()
        } else {
            val text = editText.editableText.toString()
            listener.onTagTextChanged(text)
        }
    }

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // The done action counts as a breaking character, so the current text becomes a tag.
                editText.removeTextChangedListener(this)
                val editable = editText.editableText
                dispatchText(editable = editable, isBreakingChar = true)
                editText.addTextChangedListener(this)
                // Returning false leaves the action unconsumed, so the system's default handling
                // of Done still runs.
                false
            }
            else -> false
        }
    }

    interface TagInputListener {
        fun onTagTextChanged(tagText: String)
        fun onTagAdded(tagText: String)
        fun onEditTextReady(editText: CommonEditTextWithUserInteraction)
    }
}
