package common

import dorrerio.ChatStatus

/** Reads a feature's state: only ENABLED counts as available, UNKNOWN and DISABLED do not. */
object ModuleFactory {
    fun isAvailable(status: ChatStatus): Boolean = status == ChatStatus.ENABLED
}
