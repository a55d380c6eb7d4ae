package jaja.co.uk.presentation.screens.liveChat.options.rootOptions

import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.setDebouncedClickListener
import app.databinding.LiveChatOptionBinding
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption

/**
 * Holds one option row. The debounced click listener set in init reads option only when a click
 * happens, so onBindViewHolder must assign option before any click, or the lateinit access throws.
 */
class OptionViewHolder(
    listener: OptionsAdapter.OptionListener,
    val binding: LiveChatOptionBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setDebouncedClickListener {
            listener.onOptionSelected(option)
        }
    }
    lateinit var option: LiveChatOption
}
