/*
 * Turns countdown values into the resend link's enabled state and text.
 */
package chat.otp

import jaja.asda.co.uk.R

internal suspend fun ChatInputConfirmPhoneViewHolder.observeTimer() {
    timer.getTicks().collect { millisUntilFinished ->
        if (millisUntilFinished != -1L) {
            // -1 marks a stopped timer; any other value is remaining milliseconds, e.g. 29_500
            // gives 0 minutes and 29 seconds, shown as 0:29.
            resendCodeView.isEnabled = false
            val minutes = millisUntilFinished / 1000 / 60
            val seconds = millisUntilFinished / 1000 - minutes * 60
            val time = "%d:%02d".format(minutes, seconds)
            resendCodeView.text = view.context.getString(R.string.chat_input_confirm_phone_resend_timer, time)
        } else {
            resendCodeView.isEnabled = true
            resendCodeView.text = view.context.getString(R.string.chat_input_confirm_phone_resend)
        }
    }
}
