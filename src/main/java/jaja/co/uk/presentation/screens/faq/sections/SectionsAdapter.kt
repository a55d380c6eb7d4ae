/*
 * Binds a list of FaqSection items to row views and gives each row holder the shared listener.
 * Each row shows either a fixed top-10 label or the section's display name, and the divider state
 * is chosen per row.
 */
package jaja.co.uk.presentation.screens.faq.sections

import binding.DiffListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.setGoneOrInvisible
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ItemFaqSectionBinding
import jaja.co.uk.domain.entity.faq.FaqSection

class SectionsAdapter(
    private val listener: SectionListener
) : DiffListAdapter<FaqSection, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SectionViewHolder(
            listener,
            ItemFaqSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever builds SectionViewHolder.
        with(holder as SectionViewHolder) {
            val section = items[position]
            // This is true only for the final index: with 3 items only position 2 passes false to
            // setGoneOrInvisible.
            val isLastSection = items.size - 1 == position
            // The section is stored so that the click reports the section now shown, since holders
            // are reused across positions.
            this.section = section

            with(binding) {
                tvFaqSectionName.text = when {
                    // When top10 is true, the fixed string replaces displayName.
                    section.top10 -> itemView.context.getString(R.string.faq_section_top_10)
                    else -> section.displayName
                }

                viewDivider.setGoneOrInvisible(!isLastSection)
            }
        }
    }

    interface SectionListener {
        fun onSectionSelected(
            section: FaqSection
        )
    }
}
