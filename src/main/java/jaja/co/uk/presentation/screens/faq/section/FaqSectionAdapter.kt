/*
 * Shows one FAQ section's questions in a RecyclerView, diffing updates through DiffListAdapter.
 * Rows count as the same item when their titles are equal, and as changed when the expanded flag
 * or the highlighted text differs. Both bind paths do a full rebind and pass along whether the
 * position is the last one, which decides the divider.
 */
package jaja.co.uk.presentation.screens.faq.section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import binding.DiffListAdapter
import databinding.ItemFaqQuestionBinding
import app.faq.FaqQuestionItem

class FaqSectionAdapter(val listener: QuestionToggleListener) : DiffListAdapter<FaqQuestionItem, RecyclerView.ViewHolder>() {

    override fun createDiffCallback(
        oldItems: ArrayList<FaqQuestionItem>,
        newItems: List<FaqQuestionItem>
    ): DiffUtil.Callback {
        return FaqQuestionDiffCallback(oldItems, newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FaqQuestionViewHolder(listener, ItemFaqQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FaqQuestionViewHolder).bind(items[position] to (position == items.size - 1))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as FaqQuestionViewHolder).bind(items[position] to (position == items.size - 1))
    }

    class FaqQuestionDiffCallback(oldList: ArrayList<FaqQuestionItem>, val newList: List<FaqQuestionItem>) : DiffUtil.Callback() {

        val oldList: List<FaqQuestionItem> = oldList

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Questions with equal titles are treated as the same item, and two such questions in one
         * list cannot be told apart.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].question.title() == newList[newItemPosition].question.title()

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Title and answer text are not compared, so only expand state or search highlight
            // changes count as content changes.
            return oldItem.expanded == newItem.expanded && oldItem.highlightedText == newItem.highlightedText
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val item = newList[newItemPosition]
            // The payload pairs the new expanded flag with the new highlighted text.
            return item.expanded to item.highlightedText
        }
    }

    interface QuestionToggleListener {

        fun onQuestionToggled(question: FaqQuestionItem)
    }
}
