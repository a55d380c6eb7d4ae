/*
 * Owns the 30-second resend countdown and a flag saying whether a new countdown may start by
 * itself. Each OtpCountDownTimer tick and the -1 marker from stopTimer are emitted into ticks on
 * the IO scope for observers. After a natural finish the flag stays false until allowResend or
 * onTokenScopeExpired sets it.
 */
package chat.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ConfirmOTPCodeTimerImpl : ChatCallbacks {
    private var countDownTimer: OtpCountDownTimer? = null
    private var resendAllowed = true
    val scope = CoroutineScope(Dispatchers.IO)
    val ticks = MutableSharedFlow<Long>()
    private val ticksFlow: SharedFlow<Long> = ticks.asSharedFlow()

    override fun isResendAllowed(): Boolean = resendAllowed

    override fun isRunning() = countDownTimer != null

    override fun getTicks() = ticksFlow

    override fun startTimer() {
        // Cancelling first keeps a single countdown alive, and observers see -1 before the new
        // ticks.
        stopTimer()
        countDownTimer = OtpCountDownTimer(this)
        countDownTimer?.start()
        resendAllowed = false
    }

    override fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        scope.launch {
            ticks.emit(-1)
        }
    }

    override fun allowResend() {
        resendAllowed = true
    }

    // A new code was sent, so the next code entry starts a fresh countdown.
    override fun onOtpMaxAttemptsReached() {
        allowResend()
    }

    override fun onTokenScopeExpired() {
        stopTimer()
        allowResend()
    }
}
