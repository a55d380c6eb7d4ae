package app.clock

import app.session.Clock

/** The device's wall clock in milliseconds: the time the chat token request is stamped with. */
class DeviceClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
