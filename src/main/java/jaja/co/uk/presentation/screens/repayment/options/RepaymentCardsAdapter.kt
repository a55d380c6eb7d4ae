package jaja.co.uk.presentation.screens.repayment.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import app.ui.clicks.setDebouncedClickListener
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ItemAddRepaymentCardBinding
import jaja.co.uk.domain.entity.RepaymentCard

class RepaymentCardsAdapter : DiffListAdapter<RepaymentOption, RecyclerView.ViewHolder>() {

    var listener: CardActionListener? = null

    // 2 = "add new card" row, 1 = saved card row
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            RepaymentOption.RepaymentOptionType.ADD_CARD -> 2
            else -> 1
        }
    }

    override fun createDiffCallback(
        oldItems: ArrayList<RepaymentOption>,
        newItems: List<RepaymentOption>
    ): DiffUtil.Callback {
        return CardDiffCallback(oldItems, newItems)
    }

    fun getSelectedCard(): RepaymentCard? {
        return items.find { it.isSelected }?.card
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_repayment_card, parent, false)
                return CardViewHolder(listener, view)
            }
            2 -> {
                val binding = ItemAddRepaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RepaymentOptionViewHolder(binding.root).apply {
                    option = listener
                    binding.llSelectedCard.setDebouncedClickListener { option?.onAddCardClicked() }
                }
            }
        }
        throw IllegalStateException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            holder.bindItem(items[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is CardViewHolder) {
            holder.bindItem(items[position])
        }
    }

    interface CardActionListener {
        fun onCardSelected(card: RepaymentCard)
        fun onRemoveCard(card: RepaymentCard)
        fun onAddCardClicked()
    }

    class CardDiffCallback(
        private val oldList: List<RepaymentOption>,
        private val newList: List<RepaymentOption>
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].card == newList[newItemPosition].card
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
