/*
 * One row of the region list: a region, its dialling prefix, and its label and flag.
 */
package region

import phone.Region

data class PhoneDetails(
    val region: Region,
    val countryCode: String,
    val regionInfo: RegionInfo,
)
