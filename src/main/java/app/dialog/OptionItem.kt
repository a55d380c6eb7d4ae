/*
 * One option row: the label shown, the value returned on click, and whether an arrow icon appears.
 */
package app.dialog

data class OptionItem<Value>(
    val label: String,
    val value: Value,
    val presentArrow: Boolean = false
)
