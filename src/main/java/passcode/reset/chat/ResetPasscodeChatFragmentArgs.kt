/*
 * Carries an optional phone number for this chat screen, defaulting to null.
 */
package passcode.reset.chat

data class ResetPasscodeChatFragmentArgs(
    val phoneNumber: String? = null
)
