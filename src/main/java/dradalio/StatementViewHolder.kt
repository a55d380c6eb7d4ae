/*
 * Binds one statement row. Its title is the period end date, and the lastItem flag is passed to
 * the divider's visibility helper. Debounced taps are forwarded to the listener.
 */
package dradalio

import androidx.recyclerview.widget.RecyclerView
import app.account.model.Statement
import app.databinding.StatementItemBinding
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.setGoneOrInvisible
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class StatementViewHolder(
    private val listener: StatementAdapter.OnStatementClickListener?,
    val binding: StatementItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: Statement

    init {
        // The handler reads item, which only bind sets, so a tap before the first bind would
        // throw.
        itemView.setDebouncedClickListener {
            listener?.onStatementClick(item)
        }
    }

    fun bind(item: Statement, lastItem: Boolean) {
        this.item = item
        with(binding) {
            // A new formatter is built on each bind. The UTC zone keeps the shown day independent
            // of the device's time zone.
            titleText.text = SimpleDateFormat("d MMMM yyyy", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(item.statementPeriodEndDate)
            divider.setGoneOrInvisible(lastItem)
        }
    }
}
