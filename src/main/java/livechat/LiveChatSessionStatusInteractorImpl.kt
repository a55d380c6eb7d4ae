/*
 * Checks on the IO dispatcher whether a live chat session is still active by asking the API for
 * that session's status.
 */
package livechat

import app.auth3.LiveChatApi
import app.chat.usecase.Validator
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class LiveChatSessionStatusInteractorImpl(
    private val sessionSource: LiveChatApi,
    private val dispatcher: DispatcherProvider,
) : Validator {

    override suspend fun validate(sessionId: String): Boolean = withContext(dispatcher.io()) {
        val sessionStatus = sessionSource.sessionStatus(sessionId)
        // Only the exact, case-sensitive text ACTIVE counts as active, and every other status
        // yields false.
        sessionStatus == "ACTIVE"
    }
}
