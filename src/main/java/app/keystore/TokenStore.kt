package app.keystore

/**
 * Keeps the Base64 form of the Realm encryption key between launches.
 */
interface TokenStore {
    fun saveRealmKey(key: String)

    fun get(): String?
}
