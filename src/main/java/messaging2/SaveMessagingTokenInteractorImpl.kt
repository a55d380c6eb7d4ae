/*
 * Saves the device token together with the value from tokenProvider.getToken(); when that value is
 * null, the call returns without saving.
 */
package messaging2

import app.session.TokenProvider
import app.session2.StringSaver
import app.text2.TextSaver

class SaveMessagingTokenInteractorImpl(
    private val repository: TextSaver,
    private val tokenProvider: TokenProvider
) : StringSaver {

    override suspend fun save(deviceToken: String) {
        val accountId = tokenProvider.getToken() ?: return
        repository.save(deviceToken, accountId)
    }
}
