/*
 * Returns the result of the service's profile fetch call when invoked.
 */
package app.api.impl

class AsdaProfileLambda(
    private val api: DeviceImpl,
) {
    suspend operator fun invoke() = api.service.getAsdaProfile()
}
