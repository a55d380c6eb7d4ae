/*
 * Binds a list of transactions awaiting authorization to RecyclerView rows, each showing the
 * merchant, the formatted amount, the start time and a mm:ss countdown. Rows are created only by
 * onCreateViewHolder, which is why onBindViewHolder can cast every holder to
 * AuthorizationViewHolder. Taps go back to the owning screen through AuthorizationListener as an
 * adapter position, so the caller has to look the item up itself.
 */
package jaja.co.uk.presentation.screens.transaction.confirmTransaction.transactionAuthorizations

import binding.DiffListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.transaction.countdown.TransactionsConfirmationDetailsWithTimeout as TransactionWithCountdown
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ItemTransactionAuthorizationBinding
import money.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionAuthorizationsAdapter(
    private val listener: AuthorizationListener,
    private val formatter: CurrencyFormatter,
) : DiffListAdapter<TransactionWithCountdown, RecyclerView.ViewHolder>(
) {
    /**
     * Callback for row taps; it passes only a position, not the item.
     */
    interface AuthorizationListener {
        fun onItemClick(position: Int)
    }

    inner class AuthorizationViewHolder(
        val listener: AuthorizationListener,
        val binding: ItemTransactionAuthorizationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Reads bindingAdapterPosition when the tap happens instead of keeping the position
            // from bind time, so a row moved by a later list update reports where it is now.
            itemView.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as AuthorizationViewHolder
        // Only the final row hides its divider; with three items, position 2 is the last.
        val isLastItem = position == items.size - 1
        (items[position]).let { item ->
            with(viewHolder.binding) {
                tvMerchantName.text = item.transaction.merchantName
                tvTransactionAmount.text = formatter.formatCurrency(
                    item.transaction.amount,
                    item.transaction.currency
                )

                // Locale.US keeps the AM/PM marker in English whatever the device locale is.
                tvTransactionTime.text = SimpleDateFormat("h:mm a", Locale.US)
                    .format(item.transaction.startedAt())

                when {
                    // A value below 10 turns the countdown red (error01), while 10 or more keeps
                    // it grey.
                    item.countdownDuration < 10 -> {
                        tvCountdown.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context, R.color.error01
                            )
                        )
                    }
                    else -> {
                        tvCountdown.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context, R.color.textGrey02
                            )
                        )
                    }
                }

                // Splits the duration into a quotient and a remainder of 60, each zero-padded to
                // two digits: 75 gives "01:15" and 5 gives "00:05".
                tvCountdown.text = "%02d:%02d".format((item.countdownDuration) / 60, item.countdownDuration % 60)
                divider.setVisible(!isLastItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = AuthorizationViewHolder(listener, ItemTransactionAuthorizationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
