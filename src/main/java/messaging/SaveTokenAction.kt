/*
 * Passes the token to the view model's tokenRepository to be saved when run.
 */
package messaging

class SaveTokenAction(
    private val viewModel: MessagingServiceViewModel,
    private val token: String
) {

    suspend fun run() {
        viewModel.tokenRepository.save(token)
    }

}
