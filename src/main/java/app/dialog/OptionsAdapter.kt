/*
 * Recycler adapter for the options sheet. onCreateViewHolder inflates the option row, looks up its
 * arrow, name and divider children, and wraps them in a LoadingBinding. It passes that binding and
 * the current listener to a new OptionViewHolder, so the listener must be set before rows are
 * built. onBindViewHolder fills the label, arrow visibility, a position tag and divider
 * visibility.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBinding
import app.ui.text.setVisible
import app.ui.util.ViewUtils
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView

class OptionsAdapter :
    DiffListAdapter<OptionItem<*>, RecyclerView.ViewHolder>() {

    var listener: CommonOptionsDialog.OptionSelectionListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here only ever returns OptionViewHolder.
        val holder = holder as OptionViewHolder
        val optionItem = items[position] as OptionItem<*>
        // With three items, only position 2 is last.
        val isLast = position == items.size - 1
        holder.optionItem = optionItem
        val binding = holder.binding
        binding.messageText.text = optionItem.label
        val ivOptionArrow = binding.icon
        ivOptionArrow.setVisible(optionItem.presentArrow)
        // For example, the third row gets the tag option_2.
        binding.container.tag = "option_${holder.bindingAdapterPosition}"
        // The last item has no visible divider below it
        binding.fallbackView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_option_item, parent, false)
        // Tracks which child is being looked up, so the exception names the first one found
        // missing.
        var missingId = R.id.ivOptionArrow
        val ivOptionArrow = ViewUtils.findChildViewById(R.id.ivOptionArrow, view) as ImageView?
        if (ivOptionArrow != null) {
            missingId = R.id.tvOptionName
            val tvOptionName = ViewUtils.findChildViewById(R.id.tvOptionName, view) as NoPaddingTextView?
            if (tvOptionName != null) {
                missingId = R.id.viewDivider
                val viewDivider = ViewUtils.findChildViewById(R.id.viewDivider, view)
                if (viewDivider != null) {
                    val binding = LoadingBinding(view as ConstraintLayout, ivOptionArrow, tvOptionName, viewDivider, 1)
                    return OptionViewHolder(listener, binding)
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message carries that ID's
        // full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
