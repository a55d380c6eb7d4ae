/*
 * Forwards each new push token to Braze by setting its registered push token.
 */
package app.notify

import app.push.PushTokenListener
import com.braze.IBraze

class PushTokenRegistrar(private val braze: IBraze) : PushTokenListener {

    override fun onPushToken(token: String) {
        braze.registeredPushToken = token
    }
}
