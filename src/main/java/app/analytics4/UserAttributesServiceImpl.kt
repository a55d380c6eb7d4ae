/*
 * Every callback writes to Braze's current user and does nothing when there is none; onError
 * removes the named custom attribute, handle sets a boolean one, and the others set the phone, the
 * email or many attributes.
 */
package app.analytics4

import client.ClientCallbacks
import com.braze.IBraze

/** Copies the customer's contact details and preferences to the current Braze user. */
class UserAttributesServiceImpl(private val braze: IBraze) : ClientCallbacks {
    override fun onStart(str: String) {
        braze.currentUser?.setPhoneNumber(str)
    }

    override fun onHeaders(map: Map<String, Any>) {
        val user = braze.currentUser ?: return
        for ((key, value) in map) {
            // Boolean, Int, Long and Double keep their type in Braze; any other value, e.g. a
            // Float 1.5f, is stored as the text "1.5".
            when (value) {
                is Boolean -> user.setCustomUserAttribute(key, value)
                is Int -> user.setCustomUserAttribute(key, value)
                is Long -> user.setCustomUserAttribute(key, value)
                is Double -> user.setCustomUserAttribute(key, value)
                else -> user.setCustomUserAttribute(key, value.toString())
            }
        }
    }

    override suspend fun handle(str: String, z: Boolean) {
        braze.currentUser?.setCustomUserAttribute(str, z)
    }

    override fun onError(str: String) {
        braze.currentUser?.unsetCustomUserAttribute(str)
    }

    override fun saveEmail(str: String) {
        braze.currentUser?.setEmail(str)
    }
}
