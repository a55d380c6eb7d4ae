package app.balance

import app.text3.SearchPatterns
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

class CardNumberFormatter(private val fragment: BalanceTransferAddValueFragment) : (String) -> String {
    override fun invoke(p1: String): String {
        // Keep digits only, put a space after every group of four and drop a trailing space
        val digits = SearchPatterns.NON_DIGITS_PATTERN.replace(p1, "")
        val groups = SearchPatterns.FOUR_ANY_CHARS_PATTERN.replace(digits, "$0 ")
        val sb = StringBuilder(groups)
        // Only one trailing space is dropped; text without one is returned whole.
        val result =
            if (sb.endsWith(" ")) sb.subSequence(0, sb.length - 1)
            else sb.subSequence(0, sb.length)
        return result.toString()
    }
}
