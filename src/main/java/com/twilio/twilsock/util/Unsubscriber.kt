/*
 * Holds a callback and runs it each time unsubscribe is called.
 */
package com.twilio.twilsock.util

class Unsubscriber(private val block: () -> Unit) {

    fun unsubscribe() {
        block()
    }
}
