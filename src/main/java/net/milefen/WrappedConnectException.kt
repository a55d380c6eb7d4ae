package net.milefen

import java.net.ConnectException

/**
 * ConnectException whose cause property returns the throwable passed in with the message.
 */
class WrappedConnectException(message: String, override val cause: Throwable?) :
    ConnectException(message)
