/*
 * Holds a region, number and validity flag, and formats the number by prepending its region's
 * prefix before INTERNAL-mode formatting.
 */
package app.phone2

import app.money.PhoneNumberFormat
import phone.PhoneNumberDefinition
import phone.Region

data class PhoneNumber(
    val region: Region = Region.ENGLAND,
    val phoneNumber: String = "",
    val isValid: Boolean = false,
) {
    fun formatNumber(): String {
        // A region with no definition gives null, so the number is formatted without any prefix.
        val prefix: String? = PhoneNumberDefinition.definitionsByCountry[region]?.prefix
        return PhoneNumberFormat.format("${prefix.orEmpty()}${this.phoneNumber}", PhoneNumberFormat.Mode.INTERNAL)
    }
}
