/*
 * Binds each sub-option to a row whose holder is given the shared listener and that row's option.
 */
package jaja.co.uk.presentation.screens.liveChat.options.subOptions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LiveChatOptionBinding
import app.ui.text.setVisible
import binding.DiffListAdapter
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption

/** The rows of a topic's sub-options; the last row has no divider. */
class LiveChatSubOptionsAdapter(
    private val listener: OptionClickListener,
) : DiffListAdapter<LiveChatSubOption, OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(listener, LiveChatOptionBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        // The holder keeps the option of its current position, so a recycled row refers to its new
        // item.
        holder.option = item
        holder.binding.labelView.text = item.label
        // With three items, positions 0 and 1 show a divider and position 2 does not.
        holder.binding.dividerView.setVisible(position != items.size - 1)
    }

    interface OptionClickListener {
        fun onOptionClick(option: LiveChatSubOption)
    }
}
