/*
 * Keeps a Realm key, sign-in credentials and a session in encrypted shared preferences. If the
 * encrypted store cannot be built in the constructor, it falls back to plain private preferences.
 * Every read and write uses the encrypted store when it exists and the fallback otherwise, so the
 * choice is fixed once per instance.
 */
package app.keystore

import android.content.Context
import android.content.SharedPreferences
import app.auth3.CredentialsStore
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class RealmKeyStore(application: Context) : TokenStore, CredentialsStore {
    /**
     * Assigned only as the last step of createMasterKey, so it stays null whenever setup throws.
     */
    private var encryptedPreferences : SharedPreferences? = null
    private val context: Context = application
    /**
     * Initialized only in the catch branch, and read only when encryptedPreferences is null, which
     * is exactly that case.
     */
    private lateinit var fallbackPreferences: SharedPreferences

    init {
        try{
            createMasterKey()
        }catch (ex:Exception){
            // Encrypted storage could not be set up, use plain private preferences instead
            fallbackPreferences = application.getSharedPreferences("jaja_fallback_preferences", Context.MODE_PRIVATE)
        }
    }

    override fun saveRealmKey(key: String) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, without
        // reporting failures.
        with(encryptedPreferences?: fallbackPreferences) {
            edit().putString(
                TOKEN_KEY,
                key
            ).apply()
        }
    }

    private fun createMasterKey(){
        // Describes an AES-GCM master key for encryption and decryption, using the library's
        // default alias and key size.
        val spec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
            .build()

        val mKey = MasterKey.Builder(context)
            .setKeyGenParameterSpec(spec)
            .build()

        // Preference names are encrypted with AES256-SIV, which is deterministic, so the same name
        // can be found again. Values are encrypted with AES256-GCM.
        encryptedPreferences = EncryptedSharedPreferences.create(
            context,
            TOKEN_PREF_NAME,
            mKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns null when no key has been saved.
     */
    override fun get() : String? {
        return with(encryptedPreferences?:fallbackPreferences) {
            this.getString(TOKEN_KEY, null)
        }
    }

    /** The sign-in credentials and the customer's session go to the same store as the Realm key. */
    override suspend fun saveCredentials(username: String, password: String) {
        with(encryptedPreferences ?: fallbackPreferences) {
            edit().putString(USERNAME_KEY, username).putString(PASSWORD_KEY, password).apply()
        }
    }

    override suspend fun saveSession(customerId: Long, session: String) {
        with(encryptedPreferences ?: fallbackPreferences) {
            edit().putLong(CUSTOMER_ID_KEY, customerId).putString(SESSION_KEY, session).apply()
        }
    }

    companion object {
        private const val TOKEN_PREF_NAME = "jaja_secure_preferences"
        private  const val TOKEN_KEY = "realm_encryption_key"
        private const val USERNAME_KEY = "username"
        private const val PASSWORD_KEY = "password"
        private const val CUSTOMER_ID_KEY = "session_customer_id"
        private const val SESSION_KEY = "session"

    }
}
