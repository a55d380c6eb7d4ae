/*
 * Binds one AccountTransaction into a transaction row: amount colour and text, a merchant icon or
 * initials placeholder, a cashback or hashtag line, supplementary-card initials, a pending
 * divider, a UTC time, and a divider hidden on the last row. Two ConstraintSets are captured from
 * the inflated layout in init, before any bind, and each bind applies one of them, so a recycled
 * row never keeps the layout of its previous item. bindTransaction also stores the entry that the
 * click listener set up in init reports.
 */
package timeline

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import account.timeline.AccountTransaction
import app.databinding.TransactionItemBinding
import app.money.AmountFormatter
import app.timeline2.TimelineEntity
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.setVisible
import com.bumptech.glide.Glide
import jaja.asda.co.uk.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import text.Initials

class TransactionViewHolder(
    private val formatter: AmountFormatter,
    private val interactionListener: TimelineAdapter.InteractionListener,
    private val showCashbackTags: Boolean,
    val binding: TransactionItemBinding
) : org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder(binding.root) {

    private val defaultConstraints = ConstraintSet()
    private val detailConstraints = ConstraintSet()

    fun bindTransaction(timelineEntity: TimelineEntity, isLastItem: Boolean) {
        this.item = timelineEntity
        // Throws ClassCastException unless the entry holds an AccountTransaction; item is stored
        // first, so a click reports the entry now shown.
        val transaction = timelineEntity.entity as AccountTransaction

        if (transaction.isCredit) {
            binding.tvTransactionAmount.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.incomeAmount01
                )
            )
        } else {
            binding.tvTransactionAmount.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.textBody01
                )
            )
        }

        binding.tvTransactionAmount.text = formatter.format(
            transaction.accountAmount.toDouble(),
            currency = transaction.accountCurrency
        )

        val url = transaction.iconUrl
        if (url == null) {
            // Without an icon URL, the row shows the display name's initials over a solid ui03
            // colour; a null name becomes an empty string.
            binding.tvMerchantShortName.text =
                Initials.getInitials(transaction.displayName ?: "")
            binding.ivTransactionCategory.setImageDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                            binding.ivTransactionCategory.context,
                            R.color.ui03
                        )
                )
            )
        } else {
            // Cleared because a recycled row could still hold initials from an earlier
            // transaction.
            binding.tvMerchantShortName.text = ""
            if (url == "Y") {
                binding.ivTransactionCategory.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.transaction_default_icon
                    )
                )
            } else
                Glide.with(binding.ivTransactionCategory)
                    .load(url).into(binding.ivTransactionCategory)
        }

        // A zero award gives no label; a negative award formats its absolute value into the
        // negative string, so -2.5 is formatted as 2.5.
        val cashbackLabel = when {
            transaction.awardEarned == 0.0 -> null
            transaction.awardEarned > 0.0 -> binding.root.context.getString(
                R.string.cashback_amount_positive,
                formatter.format(
                    transaction.awardEarned,
                    currency = transaction.accountCurrency
                )
            )
            else -> binding.root.context.getString(
                R.string.cashback_amount_negative,
                formatter.format(
                    transaction.awardEarned.absoluteValue,
                    currency = transaction.accountCurrency
                )
            )
        }

        // Cashback takes priority over hashtags only when showCashbackTags is set; otherwise tags
        // such as [food, travel] read "#food #travel", and with neither, the detail constraints
        // re-centre the merchant name.
        if (cashbackLabel != null && showCashbackTags) {
            binding.tvTransactionTags.text = cashbackLabel
            defaultConstraints.applyTo(binding.root)
        } else if (transaction.tags.isNotEmpty()) {
            binding.tvTransactionTags.text =
                transaction.tags.joinToString(" ", transform = { "#$it" })
            defaultConstraints.applyTo(binding.root)
        } else {
            detailConstraints.applyTo(binding.root)
        }
        // This condition matches the two branches above that set text, so the tag line is shown
        // exactly when it was filled.
        binding.tvTransactionTags.setVisible(
            (cashbackLabel != null && showCashbackTags) ||
                    transaction.tags.isNotEmpty()
        )

        val holderName = transaction.cardholderNameOrEmpty
        binding.apply {
            // Both branches set visibility explicitly because holders are reused between
            // supplementary and main-card transactions.
            if (transaction.isSupplementary) {
                ivSecondaryCardHolder.setVisible(true)
                tvSecondaryCardHolder.setVisible(true)
                tvSecondaryCardHolder.text = Initials.getInitials(holderName)
            } else {
                ivSecondaryCardHolder.setVisible(false)
                tvSecondaryCardHolder.setVisible(false)
            }

            pendingTrxDivider.setVisible(transaction.isPending)
            tvMerchantName.text = transaction.displayName ?: ""

            val dateFormat = SimpleDateFormat("h:mm a", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            tvTransactionTime.text = dateFormat.format(transaction.originatorDateTimeValue)

            viewDivider.setVisible(!isLastItem)
        }
    }

    /**
     * Must be set by bindTransaction before the first click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: TimelineEntity

    init {
        defaultConstraints.clone(binding.root)
        detailConstraints.clone(binding.root)
        // Without tags the merchant name is centred vertically on the category icon.
        detailConstraints.connect(
            binding.tvMerchantName.id,
            ConstraintSet.TOP,
            binding.ivTransactionCategory.id,
            ConstraintSet.TOP
        )
        detailConstraints.connect(
            binding.tvMerchantName.id,
            ConstraintSet.BOTTOM,
            binding.ivTransactionCategory.id,
            ConstraintSet.BOTTOM
        )
        // The listener is registered once and reads item at click time, so it follows each rebind.
        itemView.setDebouncedClickListener {
            interactionListener.onItemClicked(item)
        }
    }
}
