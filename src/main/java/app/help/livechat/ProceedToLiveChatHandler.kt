/*
 * Handles the URL the chat session's message listener delivers: null destroys the session and
 * posts closeEvent, while a URL is validated and either posts proceedEvent or closes the same way.
 */
package app.help.livechat

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ProceedToLiveChatHandler(
    private val viewModel: LiveChatAvailabilityViewModel,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        when (url) {
            null -> viewModel.run {
                chatSession.destroy()
                closeEvent.postValue(null)
            }
            else -> viewModel.mainScope.launch {
                viewModel.liveChatEligibility.validate(url).let { proceed ->
                    when (proceed) {
                        true -> viewModel.proceedEvent.postValue(null)

                        // Runs the destroy and close post in the ioScope context, and the launched
                        // coroutine suspends until they finish.
                        false -> withContext(viewModel.ioScope.coroutineContext) {
                            viewModel.run {
                                chatSession.destroy()
                                closeEvent.postValue(null)
                            }
                        }
                    }
                }
            }
        }
    }
}
