package app.api.impl

// - - - - - - - - - - - - - - - -
// Fetch Profile info
// - - - - - - - - - - - - - - - -
class FetchProfileAction(
    private val api: CustomerAPIImpl,
    private val customerId: Long,
) {

    /**
     * Passes customerId straight to fetchProfile and returns its reply unchanged.
     */
    suspend operator fun invoke() =
        api.service.fetchProfile(customerId)
}
