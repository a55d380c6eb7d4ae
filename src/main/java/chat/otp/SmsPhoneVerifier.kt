/*
 * Waits for an incoming SMS through the SMS User Consent API and passes the code it holds to a
 * ResultListener. startListening stores the listener and requests one message from any sender.
 * Once registered, the broadcast receiver hands the consent screen's intent to the SmsListener.
 * The screen's result must be routed back into getOtp, which extracts the digits. clear drops the
 * listener, so later results go nowhere.
 */
package chat.otp

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import chat.otp.PhoneVerifier.ResultListener
import chat.otp.PhoneVerifier.SmsListener
import android.app.Activity
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsPhoneVerifier(
    private val context: Context,
    private val callback: SmsListener?
) : PhoneVerifier {
    private var listener: ResultListener? = null

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Only SMS_RETRIEVED broadcasts with a SUCCESS status lead to a consent intent;
                // with no SmsListener, nothing is shown.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    // Get consent intent
                    extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { consentIntent ->
                        try {
                            callback?.launchIntent(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            // When no activity can show the consent screen, the message is printed
                            // and the SMS is not read.
                            println(e.localizedMessage)
                        }
                    }
                }
            }
        }
    }

    override fun startListening(resultListener: ResultListener) {
        this.listener = resultListener

        // Start the SMS User Consent flow for any sender
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    override fun clear() {
        this.listener = null
    }

    fun registerReceiver() {
        // Only senders holding the SMS Retriever send permission can deliver to this receiver;
        // pair each registration with one unregisterReceiver call.
        ContextCompat.registerReceiver(
            context,
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(smsReceiver)
    }

    /**
     * The consent screen's answer: an accepted SMS gives its first run of 4 to 8 digits to the
     * listener, an SMS without one gives an empty code.
     */
    fun getOtp(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SMS_CONSENT_REQUEST || resultCode != Activity.RESULT_OK) return
        val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
        // The first 4 to 8 digit run wins: "code 123456789" yields 12345678, and a lone 123 yields
        // an empty code.
        val code = Regex("\\d{4,8}").find(message)?.value.orEmpty()
        listener?.onCodeReceived(code)
    }

    companion object {
        const val SMS_CONSENT_REQUEST = 202
    }
}
