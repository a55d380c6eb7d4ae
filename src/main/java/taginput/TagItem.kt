package taginput

import app.payment.TransactionTag

/**
 * One row of the tag editor: the input field ([Type.INPUT], no tag) or a tag already added.
 */
data class TagItem(val type: Type, val tag: TransactionTag?) {
    enum class Type { INPUT, TAG }
}
