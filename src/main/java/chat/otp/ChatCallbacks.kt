package chat.otp

/**
 * What a chat's answer processor reports about its one-time code; the code entry panel reads the
 * same object as its resend countdown.
 */
interface ChatCallbacks : ConfirmOTPCodeTimer {
    /** A new code has been sent after too many wrong ones. */
    fun onOtpMaxAttemptsReached()

    /** The code's scope token expired. */
    fun onTokenScopeExpired()
}
