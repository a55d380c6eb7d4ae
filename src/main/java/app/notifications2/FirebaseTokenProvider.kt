/*
 * Turns the callback-based Firebase messaging token request into a suspending call: fetch suspends
 * until a listener resumes it with the token or, on failure, with null.
 */
package app.notifications2

import app.text2.TextSupplier
import com.google.firebase.messaging.FirebaseMessaging
import jaja.co.uk.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FirebaseTokenProvider(private val messaging: FirebaseMessaging) : TextSupplier {

    override suspend fun fetch(): String? {
        return suspendCoroutine { continuation ->
            messaging.token.addOnCompleteListener(TokenResultListener(continuation))
        }
    }

    /**
     * Resumes the waiting coroutine from onComplete, so a failed task yields null instead of an
     * exception and callers only need a null check.
     */
    private class TokenResultListener(private val continuation: Continuation<String?>) : OnCompleteListener<String> {

        override fun onComplete(task: Task<String>) {
            if (task.isSuccessful) {
                Logger.debug("Firebase messaging token: ${task.result}")
                continuation.resume(task.result)
            } else {
                Logger.warn("Unable to retrieve Firebase messaging token")
                continuation.resume(null)
            }
        }
    }
}
