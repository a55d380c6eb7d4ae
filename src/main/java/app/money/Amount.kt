/*
 * Carries a formatted amount as two strings, its digits before and after the decimal point.
 */
package app.money

data class Amount(val decimalAmount: String, val fractionAmount: String)
