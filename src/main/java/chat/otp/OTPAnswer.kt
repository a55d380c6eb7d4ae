/*
 * The user's reply to the code step, either a typed code or a resend request.
 */
package chat.otp

data class OTPAnswer(
    internal val answer: String = "",
    internal val shouldResend: Boolean = false
)
