package app.analytics4

/** The analytics profile of this process: who the customer is. */
class UserProfileStore {
    @Volatile
    var userId: String? = null
}
