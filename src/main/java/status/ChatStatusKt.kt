package status

import common.ModuleFactory
import dorrerio.ChatStatus

/** True while the feature's state is ENABLED (UNKNOWN and DISABLED are not). */
fun ChatStatus.isAvailable(): Boolean = ModuleFactory.isAvailable(this)

/** The contact-number feature being ENABLED means the support lines keep the chat's opening hours. */
val ChatStatus.isChatOpen: Boolean
    get() = isAvailable()
