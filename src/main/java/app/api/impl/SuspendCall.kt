package app.api.impl

/**
 * One deferred back-end call of an API wrapper: [invoke] makes the call and returns its reply.
 */
abstract class SuspendCall<T> {
    abstract suspend operator fun invoke(): T
}
