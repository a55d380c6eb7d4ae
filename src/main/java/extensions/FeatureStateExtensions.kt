package extensions

import common.ModuleFactory
import dorrerio.ChatStatus
import kotlinx.coroutines.flow.StateFlow

/** True while the feature's current state is ENABLED (UNKNOWN counts as off). */
fun StateFlow<ChatStatus>.on(): Boolean = ModuleFactory.isAvailable(value)
