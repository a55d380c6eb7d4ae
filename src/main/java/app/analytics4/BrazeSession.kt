package app.analytics4

/** The Braze session of the process: configured, then started, by the Application. */
interface BrazeSession {
    fun configure()

    fun start()
}
