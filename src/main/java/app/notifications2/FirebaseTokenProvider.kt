package app.notifications2

import app.text2.TextSupplier
import com.google.firebase.messaging.FirebaseMessaging
import jaja.co.uk.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import wa.d_2
import wa.i_2

class FirebaseTokenProvider(private val messaging: FirebaseMessaging) : TextSupplier {

    /**
     * Suspends until the listener resumes. A failed token task yields null rather than an
     * exception, so callers must handle a missing token.
     */
    override suspend fun fetch(): String? {
        return suspendCoroutine { continuation ->
            messaging.token.c(TokenResultListener(continuation))
        }
    }

    private class TokenResultListener(private val continuation: Continuation<String?>) : d_2<String> {

        override fun a(task: i_2<String>) {
            if (task.n()) {
                Logger.debug("Firebase messaging token: ${task.j()}")
                // Each branch resumes exactly once; resuming this continuation a second time would
                // throw IllegalStateException.
                continuation.resume(task.j())
            } else {
                Logger.warn("Unable to retrieve Firebase messaging token")
                continuation.resume(null)
            }
        }
    }
}
