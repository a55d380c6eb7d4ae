/*
 * Sends the given first and last names to the service's profile update call when invoked.
 */
package app.api.impl

class AsdaProfileDetailLambda(
    private val api: DeviceImpl,
    private val firstName: String,
    private val lastName: String,
) {
    suspend operator fun invoke() = api.service.updateAsdaProfile(
        firstName = firstName,
        lastName = lastName,
    )
}
