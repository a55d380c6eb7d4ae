/*
 * Shows gender options as rows, each with a title label and a checkbox. Items come from
 * DiffListAdapter, and every holder gets the listener so it can report a chosen index back to the
 * fragment.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import app.cardholder.GenderOption
import jaja.co.uk.databinding.ItemCardholderTitleBinding

internal class GenderOptionsAdapter(
    private val listener: OptionListener,
) : DiffListAdapter<GenderOption, RecyclerView.ViewHolder>() {
    interface OptionListener {
        fun onOptionSelected(optionIndex: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCardholderTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardHolderFormViewHolder(listener, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val genderOption = items[position]
        // This cast holds because onCreateViewHolder makes only CardHolderFormViewHolder, whatever
        // the viewType.
        with((holder as CardHolderFormViewHolder).binding) {
            cbLabel.text = holder.itemView.context.getString(genderOption.option.title)
            // The checked state is set again on every bind, so a recycled row never keeps the
            // previous item's tick.
            cbOption.setChecked(genderOption.isSelected)
        }
    }
}
