/*
 * Models a row icon as either an arbitrary image model or a short initials string.
 */
package app.transactions.preview

sealed class TransactionIcon {

    data class Image(val model: Any) : TransactionIcon()

    data class Category(val initials: String) : TransactionIcon()
}
