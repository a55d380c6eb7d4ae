/*
 * Holds the query input row and watches its own text field. Each edit is forwarded to the listener
 * as the current query, trimmed of surrounding whitespace. Only afterTextChanged does any work;
 * the other two watcher callbacks do nothing.
 */
package smartsearch2

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTextBinding
import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction

internal class QueryInputViewHolder(
    delegate: QueryViewHolderRegistry,
    private val listener: SearchInteractionListener,
    binding: EditTextBinding,
) : RecyclerView.ViewHolder(binding.root), TextWatcher {
    val queryInput: CommonEditTextWithUserInteraction = binding.editText


    init {
        queryInput.addTextChangedListener(this)
        // Registering from the constructor lets the adapter expose this holder as queryHolder as
        // soon as it is created.
        delegate.registerQueryHolder(this)
    }

    override fun afterTextChanged(editable: Editable) {
        listener.onQueryChanged(editable.toString().trim())
    }

    override fun beforeTextChanged(
        text: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit
}
