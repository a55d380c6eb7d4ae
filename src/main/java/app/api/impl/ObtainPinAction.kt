/*
 * Fetches a PIN for an id, wrapping the token in a Token4Scope body, and returns only the
 * encryptedPin field.
 */
package app.api.impl

import app.auth3.Token4Scope

// - - - - - - - - - - - - - - - -
// Obtain PIN
// - - - - - - - - - - - - - - - -
class ObtainPinAction(
    private val api: TransactionDetailImpl,
    private val id: Long,
    private val token: String,
) {

    suspend operator fun invoke() =
        api.service.obtainPin(id, Token4Scope(token4Scope = token)).encryptedPin
}
