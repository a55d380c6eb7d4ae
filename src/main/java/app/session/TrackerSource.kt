package app.session

/** Reads the Braze subscription groups the app ships with. */
interface TrackerSource {
    fun loadSubscriptionGroups()
}
