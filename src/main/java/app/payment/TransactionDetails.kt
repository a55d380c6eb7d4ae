package app.payment

/**
 * One transaction as the details screen shows it: header values and the ordered detail rows.
 */
data class TransactionDetails(
    val name: String,
    val amount: String,
    val titleDate: String,
    val isCredit: Boolean,
    val nameInitials: String,
    val merchantAddress: String?,
    val merchantLogoUrl: String?,
    val cardholderName: String,
    val originalCurrency: String,
    val accountCurrency: String,
    val originalAmountValue: Double,
    val fxRate: Double?,
    val isSupplementary: Boolean,
    val detailRows: List<DetailRow>
) {
    /** A STRING row holds a CharSequence value, a CARDHOLDER row a Pair of (is other holder, name). */
    data class DetailRow(
        val label: String,
        val value: Any,
        val rowType: DetailRowType = DetailRowType.STRING
    ) {
        enum class DetailRowType { STRING, CARDHOLDER }
    }
}
