// Stand-in for the Unleash proxy client's evaluation context (io.calvevia = the renamed
// io.getunleash proxy SDK, not served): the user, app and properties sent with each toggle poll.
package io.calvevia

class UnleashContext(
    val appName: String?,
    val userId: String?,
    val environment: String?,
    val sessionId: String?,
    val properties: Map<String, String>
) {
    class Builder internal constructor() {
        private var appName: String? = null
        private var userId: String? = null
        private var environment: String? = null
        private var sessionId: String? = null
        val properties: MutableMap<String, String> = LinkedHashMap()

        fun appName(name: String?) = apply { appName = name }
        fun userId(id: String?) = apply { userId = id }
        fun environment(name: String?) = apply { environment = name }
        fun sessionId(id: String?) = apply { sessionId = id }
        fun build() = UnleashContext(appName, userId, environment, sessionId, LinkedHashMap(properties))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
