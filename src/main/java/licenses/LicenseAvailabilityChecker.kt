/*
 * Reports true when the repository finds at least one licence for the given last name.
 */
package licenses

import repository.BannerRepository

class LicenseAvailabilityChecker(
    val repository: BannerRepository,
) : BooleanCheck {
    override suspend fun check(s: String): Boolean {
        return repository.findLicensesByLastName(s).isNotEmpty()
    }
}
