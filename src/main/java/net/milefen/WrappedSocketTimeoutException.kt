package net.milefen

import java.net.SocketTimeoutException

/**
 * SocketTimeoutException whose cause property returns the given throwable. SocketTimeoutMapper
 * builds it for timed-out requests.
 */
class WrappedSocketTimeoutException(message: String, override val cause: Throwable?) :
    SocketTimeoutException(message)
