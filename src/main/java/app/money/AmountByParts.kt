/*
 * Pairs a currency symbol with the split amount it labels.
 */
package app.money

data class AmountByParts(val currency: String, val amount: Amount)
