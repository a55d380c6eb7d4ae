/*
 * Binds LiveChatOption items from DiffListAdapter's items list to rows. Every holder gets the same
 * listener, and each row shows a divider below it except the last.
 */
package jaja.co.uk.presentation.screens.liveChat.options.rootOptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import app.databinding.LiveChatOptionBinding
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption
import app.ui.text.setVisible

class OptionsAdapter(private val listener: OptionListener) : DiffListAdapter<LiveChatOption, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds, because onCreateViewHolder only ever creates OptionViewHolder.
        val viewHolder = holder as OptionViewHolder
        val item = items[position]
        // With three items, positions 0 and 1 show the divider and position 2 hides it.
        val isLastItem = position == items.size - 1
        // The holder's option is replaced on every rebind, so a click always reports the item
        // currently shown in that row.
        viewHolder.option = item
        viewHolder.binding.labelView.text = item.label
        viewHolder.binding.dividerView.setVisible(!isLastItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LiveChatOptionBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OptionViewHolder(listener, binding)
    }

    interface OptionListener {
        fun onOptionSelected(option: LiveChatOption)
    }
}
