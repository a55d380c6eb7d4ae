// Stand-in for the Twilio Conversations client (com.twilio:conversations-android is not served and
// Twilio's service can't be reached here). It keeps the access token it is given, reads the
// token's expiry from its JWT "exp" claim and tells its listeners when the token is about to
// expire (three minutes before) and when it has expired; updateToken replaces the token.
package com.twilio.conversations

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.twilio.util.ErrorInfo
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class ConversationsClient private constructor(token: String) {

    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, FATAL_ERROR }

    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    private val listeners = CopyOnWriteArrayList<ConversationsClientListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var expiryTimers: List<Runnable> = emptyList()

    var token: String = token
        private set

    var connectionState: ConnectionState = ConnectionState.CONNECTED
        private set

    init {
        scheduleExpiry()
    }

    fun addListener(listener: ConversationsClientListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationsClientListener) {
        listeners.remove(listener)
    }

    fun updateToken(token: String, listener: StatusListener) {
        val expiry = expiryMillis(token)
        if (expiry == null) {
            listener.onError(ErrorInfo(20101, "Invalid access token"))
            return
        }
        this.token = token
        scheduleExpiry()
        listener.onSuccess()
    }

    fun shutdown() {
        expiryTimers.forEach { handler.removeCallbacks(it) }
        connectionState = ConnectionState.DISCONNECTED
        listeners.clear()
    }

    private fun scheduleExpiry() {
        expiryTimers.forEach { handler.removeCallbacks(it) }
        val expiry = expiryMillis(token) ?: return
        val now = System.currentTimeMillis()
        val aboutToExpire = Runnable { listeners.forEach { it.onTokenAboutToExpire() } }
        val expired = Runnable { listeners.forEach { it.onTokenExpired() } }
        handler.postDelayed(aboutToExpire, maxOf(0, expiry - ABOUT_TO_EXPIRE_MILLIS - now))
        handler.postDelayed(expired, maxOf(0, expiry - now))
        expiryTimers = listOf(aboutToExpire, expired)
    }

    companion object {
        internal fun create(token: String) = ConversationsClient(token)

        internal const val ABOUT_TO_EXPIRE_MILLIS = 3 * 60 * 1000L

        /** The "exp" claim of a JWT, in milliseconds; null when the token is not a JWT. */
        internal fun expiryMillis(token: String): Long? = runCatching {
            val payload = token.split('.')[1]
            val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            json.getLong("exp") * 1000
        }.getOrNull()
    }
}
