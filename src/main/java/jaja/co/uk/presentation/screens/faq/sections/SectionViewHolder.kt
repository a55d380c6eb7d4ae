/*
 * Holds one FAQ section row and forwards debounced taps on the whole row to the listener.
 */
package jaja.co.uk.presentation.screens.faq.sections

import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.databinding.ItemFaqSectionBinding
import jaja.co.uk.domain.entity.faq.FaqSection

class SectionViewHolder(
    private val listener: SectionsAdapter.SectionListener,
    val binding: ItemFaqSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter sets this on every bind; a tap before the first bind throws.
     */
    lateinit var section: FaqSection

    init {
        binding.root.setDebouncedClickListener {
            listener.onSectionSelected(section)
        }
    }
}
