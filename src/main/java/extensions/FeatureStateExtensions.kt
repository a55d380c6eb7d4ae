package extensions

import dorrerio.ChatStatus
import kotlinx.coroutines.flow.StateFlow

/** True while the feature's current state is ENABLED (UNKNOWN counts as off). */
fun StateFlow<ChatStatus>.on(): Boolean = value == ChatStatus.ENABLED
