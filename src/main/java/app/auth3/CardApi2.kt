package app.auth3

import app.security.keys.PublicKey

/** The card back end's current public key, which card secrets are encrypted with. */
interface CardApi2 {
    suspend fun fetchPublicKey(): PublicKey
}
