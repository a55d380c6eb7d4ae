/*
 * Arguments for the PIN screen, carrying only the PIN string.
 */
package app.ui2

data class ViewPinFragmentArgs(
    val pin: String
)
