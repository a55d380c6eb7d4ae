/*
 * Fetches the raw chat status text from the live chat API on the IO dispatcher and maps it to a
 * ChatAvailability value.
 */
package livechat

import app.auth3.LiveChatApi
import app.chat.usecase.Fetcher
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class LiveChatAvailabilityInteractorImpl(
    private val statusSource: LiveChatApi,
    private val dispatcher: DispatcherProvider,
) : Fetcher {

    override suspend fun fetch(): ChatAvailability = withContext(dispatcher.io()) {
        // The expected values include their surrounding double quotes, and any other text,
        // including an unknown status, falls back to UNAVAILABLE_CAPACITY.
        when (statusSource.chatStatus()) {
            "\"available\"" -> ChatAvailability.AVAILABLE
            "\"unavailable ooh\"" -> ChatAvailability.UNAVAILABLE_OUT_OF_HOURS
            else -> ChatAvailability.UNAVAILABLE_CAPACITY
        }
    }
}
