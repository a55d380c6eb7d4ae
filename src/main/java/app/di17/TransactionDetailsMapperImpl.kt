/*
 * Turns one account transaction into the details model shown for it: formatted title fields plus
 * an ordered list of label/value rows. Each row is computed on its own from the transaction and
 * the flags passed in, using string resources from the context and the amount formatter. Rows that
 * do not apply come out null and are skipped. The rows are then appended in a fixed order: status,
 * posting date, location, cardholder, amount and currency, rewards, exchange rate.
 */
package app.di17

import account.timeline.AccountTransaction
import android.content.Context
import timeformat.DateInZone
import app.money.AmountFormatter
import app.payment.TransactionDetails
import jaja.asda.co.uk.R
import text.Initials
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class TransactionDetailsMapperImpl(
    private val context: Context,
    private val amountFormatter: AmountFormatter
) : FlowFactory {

    override fun createFlow(
        transaction: AccountTransaction,
        primaryCardHolder: String,
        isRewardsEnabled: Boolean,
        isCardholderSectionVisible: Boolean,
    ): TransactionDetails {
        val createdDate = transaction.originatorDateTimeValue
        // The title date is always rendered in UTC with a US-locale pattern of day, short month
        // name, year and 12-hour time with AM/PM.
        val titleDate = DateInZone.formatDateInZone(
            timeZone = "UTC",
            format = SimpleDateFormat("d MMM yyyy, h:mm a", Locale.US),
            date = createdDate,
            message = "format(...)",
        )

        // A missing display name becomes an empty string, and the initials below are derived from
        // that same value.
        val name = transaction.displayName ?: ""
        val amount = amountFormatter.format(
            value = transaction.accountAmount.toDouble(),
            currency = transaction.accountCurrency,
        )

        val nameInitials = Initials.getInitials(name)
        val isCredit = transaction.isCredit
        val addressLine = transaction.location?.location
        val iconUrl = transaction.iconUrl
        val rawCardholderName = transaction.cardholderName.orEmpty()
        val originalCurrency = transaction.originalCurrency
        val accountCurrency = transaction.accountCurrency
        val originalAmountValue = transaction.originalAmount.toDouble()
        val fxRate = transaction.fxRate
        val isSupplement = transaction.isSupplementary

        val statusRow: TransactionDetails.DetailRow = TransactionDetails.DetailRow(
            label = context.getString(R.string.transaction_param_status),
            value = if (transaction.isPending) {
                context.getString(R.string.transaction_param_status_pending)
            } else {
                context.getString(R.string.transaction_param_status_complete)
            },
        )

        // Pending transactions get no posting-date row. A completed transaction without a posting
        // date still gets the row, with an empty value.
        val postingRow: TransactionDetails.DetailRow? = if (!transaction.isPending) {
            val postingDate = transaction.postingDate
            TransactionDetails.DetailRow(
                label = context.getString(R.string.transaction_param_posting_date),
                value = postingDate?.let {
                    DateInZone.formatDateInZone(
                        timeZone = "UTC",
                        format = SimpleDateFormat("d MMM yyyy", Locale.US),
                        date = it,
                        message = "format(...)",
                    )
                }.orEmpty(),
            )
        } else {
            null
        }

        val locationRowTitle = context.getString(R.string.transaction_param_location)
        val locationRowValue = transaction.location?.location.orEmpty()
        // This row is built for every transaction but added below only when a location object
        // exists. A location whose text is null then shows as an empty value.
        val locationRow: TransactionDetails.DetailRow = TransactionDetails.DetailRow(
            label = locationRowTitle,
            value = locationRowValue,
        )

        val cardholderRowTitle = context.getString(R.string.transaction_param_cardholder)
        // A supplementary card shows the transaction's own cardholder name; otherwise the primary
        // holder passed in is shown. The row value is a pair of the supplementary flag and that
        // name.
        val cardholderRowValue = if (isSupplement) {
            transaction.cardholderName.orEmpty()
        } else {
            primaryCardHolder
        }

        val cardholderRow = if (isCardholderSectionVisible) {
            TransactionDetails.DetailRow(
                label = cardholderRowTitle,
                value = Pair(isSupplement, cardholderRowValue),
                rowType = TransactionDetails.DetailRow.DetailRowType.CARDHOLDER,
            )
        } else {
            null
        }

        val currencyRow: TransactionDetails.DetailRow = TransactionDetails.DetailRow(
            label = context.getString(R.string.transaction_param_currency),
            value = transaction.originalCurrency,
        )

        // When both currencies match, only the currency row is shown. Otherwise a local-amount row
        // with two decimals comes first, followed by the currency row.
        val originalRow: List<TransactionDetails.DetailRow> =
            if (transaction.originalCurrency == transaction.accountCurrency) {
                listOf(currencyRow)
            } else {
                listOf(
                    TransactionDetails.DetailRow(
                        label = context.getString(R.string.transaction_param_currency_local),
                        value = amountFormatter.format(value = transaction.parseOriginalAmount(), decimals = 2)
                    ),
                    currencyRow
                )
            }

        // The rewards value appears only when rewards are enabled and the award is non-zero. A
        // positive award is formatted in the account currency. A negative one is formatted as its
        // absolute value inside the negative-amount string, so -1.5 is formatted as 1.5 and then
        // wrapped.
        val pounds: String? = when {
            !isRewardsEnabled -> null
            transaction.awardEarned == 0.0 -> null
            transaction.awardEarned > 0.0 -> {
                amountFormatter.format(
                    value = transaction.awardEarned,
                    currency = transaction.accountCurrency,
                )
            }

            else -> {
                context.getString(
                    R.string.cashback_amount_negative_transaction_details,
                    amountFormatter.format(
                        value = abs(transaction.awardEarned),
                        currency = transaction.accountCurrency,
                    ),
                )
            }
        }

        val moneyValue = if (pounds == null) {
            null
        } else {
            TransactionDetails.DetailRow(
                label = context.getString(R.string.transaction_param_currency_asda_pounds),
                value = pounds,
            )
        }

        // The rate row needs both differing currencies and a non-null rate.
        val fxRateRow: TransactionDetails.DetailRow? =
            if (transaction.originalCurrency == transaction.accountCurrency || fxRate == null) {
                null
            } else {
                // Converting through toString keeps the decimal digits as printed rather than the
                // double's binary expansion. HALF_UP then rounds to four places, so 1.23455
                // becomes 1.2346.
                TransactionDetails.DetailRow(
                    label = context.getString(R.string.transaction_param_transaction_rate),
                    value = amountFormatter.format(
                        BigDecimal(fxRate.toString()).setScale(4, RoundingMode.HALF_UP).toDouble(),
                        decimals = 4,
                    ),
                )
            }

        // Optional rows are added only when present, so the list never holds nulls.
        val detailRows = mutableListOf<TransactionDetails.DetailRow>()
        detailRows += statusRow
        postingRow?.let { detailRows.add(it) }
        if (transaction.location != null) detailRows += locationRow
        cardholderRow?.let { detailRows.add(it) }
        detailRows.addAll(elements = originalRow)
        moneyValue?.let { detailRows.add(it) }
        fxRateRow?.let { detailRows.add(it) }

        // The top-level fields carry raw values, such as the unformatted cardholder name and
        // original amount, alongside the formatted rows.
        return TransactionDetails(
            name = name,
            amount = amount,
            titleDate = titleDate,
            isCredit = isCredit,
            nameInitials = nameInitials,
            merchantAddress = addressLine,
            merchantLogoUrl = iconUrl,
            cardholderName = rawCardholderName,
            originalCurrency = originalCurrency,
            accountCurrency = accountCurrency,
            originalAmountValue = originalAmountValue,
            fxRate = fxRate,
            isSupplementary = isSupplement,
            detailRows = detailRows
        )
    }
}
