/*
 * Holds one option row and passes debounced taps on it to the listener, along with the option
 * currently bound.
 */
package jaja.co.uk.presentation.screens.liveChat.options.subOptions

import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.setDebouncedClickListener
import app.databinding.LiveChatOptionBinding
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption

class OptionViewHolder(
    listener: LiveChatSubOptionsAdapter.OptionClickListener,
    val binding: LiveChatOptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This must be set before the first tap, or reading it throws.
     */
    lateinit var option: LiveChatSubOption

    init {
        binding.root.setDebouncedClickListener {
            listener.onOptionClick(option)
        }
    }
}
