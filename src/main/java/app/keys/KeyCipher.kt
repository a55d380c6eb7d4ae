package app.keys

/** The customer's device key pair: [prepare] creates it under an alias, [encrypt] gives its public key to send. */
interface KeyCipher {
    fun prepare(alias: String)

    fun encrypt(alias: String): String
}
