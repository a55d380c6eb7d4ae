package app.balance

import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment

class CardNumberFormatter(private val fragment: BalanceTransferAddValueFragment) : (String) -> String {
    override fun invoke(p1: String): String {
        // Patterns are resolved lazily, on the first formatting call.
        val patterns = fragment.koinLazy.value
        // Keep digits only, put a space after every group of four and drop a trailing space
        val digits = patterns.NON_DIGITS_PATTERN.replace("", p1)
        val groups = patterns.FOUR_ANY_CHARS_PATTERN.replace("$0 ", digits)
        val sb = StringBuilder(groups)
        // Only one trailing space is dropped; text without one is returned whole.
        val result =
            if (sb.endsWith(" ")) sb.subSequence(0, sb.length - 1)
            else sb.subSequence(0, sb.length)
        return result.toString()
    }
}
