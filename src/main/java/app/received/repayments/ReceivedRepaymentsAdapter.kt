/*
 * Binds received transactions into repayment rows. Each row shows a name with a string fallback,
 * then either a pending label or a UTC timestamp, then an amount coloured by whether it is a
 * credit. The last row hides its divider. Holders come only from onCreateViewHolder, which also
 * passes along the adapter's AmountFormatter.
 */
package app.received.repayments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.model.ReceivedTransaction as Repayment
import app.money.AmountFormatter
import app.ui.text.setTextColorRes
import app.ui.text.setVisible
import binding.DiffListAdapter
import jaja.asda.co.uk.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class ReceivedRepaymentsAdapter constructor(
    val amountFormatter: AmountFormatter
) : DiffListAdapter<Repayment, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on onCreateViewHolder being the only source of holders. Any other
        // holder type would throw a ClassCastException.
        holder as RepaymentViewHolder
        val item = items[position]

        // A null, empty or whitespace-only display name falls back to the generic item title.
        holder.repaymentName.text = if (item.displayName.isNullOrBlank()) {
            holder.itemView.context.resources.getString(R.string.received_repayments_item_title)
        } else {
            item.displayName
        }

        val isPending = item.isPending()
        val pendingText = holder.transactionStatus
        val timeText = holder.transactionTime
        if (isPending) {
            timeText.setVisible(false)
            pendingText.setVisible(true)
        } else {
            timeText.setVisible(true)
            pendingText.setVisible(false)

            // A new formatter is built on every bind, with a US locale and UTC time. For example,
            // 14:05 UTC on 3 March renders as "3 Mar, 02:05 PM".
            val format: DateFormat = SimpleDateFormat("d MMM, hh:mm a", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date = format.format(item.originatorDate)
            timeText.text = date
        }

        val amount = item.accountAmount
        val isCredit = item.isCredit()
        val amountText = holder.amountFormatter.format(amount, isCredit, item.accountCurrency)
        val amountTextView = holder.transactionAmount
        amountTextView.text = amountText
        amountTextView.setTextColorRes(
            if (item.isCredit()) R.color.incomeAmount01 else R.color.textBody01
        )

        // Hides the divider only on the final row. With 3 items, positions 0 and 1 show a divider
        // and position 2 does not.
        holder.divider.setVisible(holder.bindingAdapterPosition != items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_repayment, parent, false)
        return RepaymentViewHolder(itemView, amountFormatter)
    }
}
