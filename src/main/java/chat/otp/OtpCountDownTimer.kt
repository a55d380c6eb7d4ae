/*
 * Counts down 30 seconds in 1-second ticks, passes each remaining time to the owner's flow and
 * stops the owner when done.
 */
package chat.otp

import android.os.CountDownTimer
import kotlinx.coroutines.launch

internal class OtpCountDownTimer(private val owner: ConfirmOTPCodeTimerImpl) : CountDownTimer(30000, 1_000) {
    override fun onFinish() {
        owner.stopTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        owner.scope.launch {
            owner.ticks.emit(millisUntilFinished)
        }
    }
}
