package app.profile

/** Sends what the app has recorded about the customer to the engagement service. */
interface ProfileSource {
    fun sync()
}
