/*
 * Holds one row of the terms document list, keeping its bound document so that a debounced tap can
 * pass it to the optional listener.
 */
package jaja.co.uk.presentation.screens.terms

import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.setDebouncedClickListener
import app.databinding.StatementItemBinding
import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView

class DocumentViewHolder(
    private val listener: TermsAdapter.OnDocumentClickListener?,
    binding: StatementItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by TermsAdapter.onBindViewHolder; the click handler reads it, so it must be set before
     * any tap.
     */
    lateinit var item: PublicDocument

    val titleView: NoPaddingTextView = binding.titleText

    init {
        binding.root.setDebouncedClickListener { listener?.onDocumentClick(item) }
    }
}
