package chat.otp

import kotlinx.coroutines.flow.SharedFlow

/**
 * The resend countdown of the one-time code entry: ticks are the milliseconds left, -1 when it
 * ends.
 */
interface ConfirmOTPCodeTimer {
    fun isResendAllowed(): Boolean

    fun isRunning(): Boolean

    fun getTicks(): SharedFlow<Long>

    fun startTimer()

    fun stopTimer()

    fun allowResend()
}
