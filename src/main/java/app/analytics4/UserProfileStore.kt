package app.analytics4

/** The analytics profile of this process: who the customer is and when the app started. */
class UserProfileStore {
    @Volatile
    var userId: String? = null

    @Volatile
    var startedAt: Long = 0L
}
