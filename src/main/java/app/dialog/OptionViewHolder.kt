/*
 * Row holder whose click sends the bound item's value to the listener. The adapter must set
 * optionItem before any click, or the lateinit read throws.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBinding
import app.ui.clicks.setDebouncedClickListener

class OptionViewHolder(
    private val listener: CommonOptionsDialog.OptionSelectionListener?,
    val binding: LoadingBinding,
) : RecyclerView.ViewHolder(binding.container) {

    lateinit var optionItem: OptionItem<*>

    init {
        itemView.setDebouncedClickListener {
            listener?.onOptionSelected(optionItem.value)
        }
    }

}
