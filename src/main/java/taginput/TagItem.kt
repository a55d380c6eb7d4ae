package taginput

import app.payment.TransactionTag

/**
 * One row of the tag editor: the input field ([Type.INPUT], no tag) or a tag already added.
 */
data class TagItem(val type: Type, val tag: TransactionTag?) {
    /** The tag, as the tag editor screen reads it. */
    val transactionTag: TransactionTag? get() = tag

    enum class Type { INPUT, TAG }
}
