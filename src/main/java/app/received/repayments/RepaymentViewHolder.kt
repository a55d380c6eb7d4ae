/*
 * Looks up the repayment row's child views once, when the holder is created, so that binding does
 * no lookups. It also carries the AmountFormatter used for amounts.
 */
package app.received.repayments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import app.money.AmountFormatter

class RepaymentViewHolder(
    view: View, val amountFormatter: AmountFormatter
) : RecyclerView.ViewHolder(view) {

    /**
     * All five IDs must exist in the layout. A missing one fails at construction, because the
     * non-null declared types add null checks.
     */
    val divider: View = view.findViewById(R.id.bottomDivider)
    val transactionTime: NoPaddingTextView = view.findViewById(R.id.tvTransactionTime)
    val transactionStatus: NoPaddingTextView = view.findViewById(R.id.tvTransactionStatus)
    val transactionAmount: NoPaddingTextView = view.findViewById(R.id.tvTransactionAmount)
    val repaymentName: TextView = view.findViewById(R.id.tvRepaymentName)
}
