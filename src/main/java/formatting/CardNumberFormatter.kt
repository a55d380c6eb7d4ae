package formatting

import jaja.co.uk.presentation.screens.repayment.options.formatMaskedPan

/** Writes a masked card number as printed on the card, in groups of four. */
object CardNumberFormatter {
    fun format(maskedPan: String): String = formatMaskedPan(maskedPan)
}
