package licenses

import license.License
import repository.BannerRepository

class LicensesFormatter(
    val repository: BannerRepository,
) : StringSupplier {
    override suspend fun get(): String {
        // An empty repository result gives an empty string; otherwise the licences' full keys are
        // comma-joined without spaces, e.g. "A,B".
        return when (val licenseTypes: List<License> = repository.findAll(emptyList())) {
            emptyList<License>() -> ""
            else -> licenseTypes.joinToString(
                separator = ",",
                transform = { it.getFullKey() },
            )
        }
    }
}
