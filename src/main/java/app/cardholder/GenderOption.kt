/*
 * Pairs a CardholderTitle with whether it is the selected one.
 */
package app.cardholder

data class GenderOption(val option: CardholderTitle, val isSelected: Boolean)
