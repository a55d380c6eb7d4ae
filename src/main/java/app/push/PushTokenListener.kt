package app.push

/** Receives each new push token. */
interface PushTokenListener {
    fun onPushToken(token: String)
}
