package livechat

import app.auth3.ServiceCallback
import app.chat.usecase.Validator
import dispatch.AnalyticsTracker
import kotlinx.coroutines.withContext

class LiveChatSessionStatusInteractorImpl(
    private val sessionSource: ServiceCallback,
    private val dispatcher: AnalyticsTracker,
) : Validator {

    override suspend fun isActive(sessionId: String): Boolean = withContext(dispatcher.background()) {
        val sessionStatus = sessionSource.liveChatSessionStatus(sessionId)
        // Only the exact, case-sensitive "ACTIVE" counts as active, and any other status string
        // yields false.
        sessionStatus == "ACTIVE"
    }
}
