/*
 * Holds the masked e-mail address given to the confirmation notification screen.
 */
package app.email.confirmation

data class ConfirmEmailNotificationFragmentArgs(
        val maskedEmail: String
)
