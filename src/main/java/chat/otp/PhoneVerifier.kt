package chat.otp

import android.content.Intent

/**
 * Reads the one-time code from the SMS the user receives.
 */
interface PhoneVerifier {
    fun startListening(resultListener: ResultListener)

    fun clear()

    interface ResultListener {
        fun onCodeReceived(code: String)
    }

    /** Starts the consent screen that lets the app read the SMS. */
    interface SmsListener {
        fun launchIntent(intent: Intent)
    }
}
