package jaja.co.uk.presentation.screens.repayment.options

/** Writes a masked card number in groups of four, as printed on the card: "1234 56** **** 7890". */
fun formatMaskedPan(maskedPan: String): String =
    maskedPan.filterNot { it.isWhitespace() }.chunked(4).joinToString(" ")
