/*
 * Normalises typed phone text for a region by stripping non-digits, capping the digit count at the
 * region definition's upper bound, and putting one space after the first match of the region's
 * pattern. Unknown regions give "". Example: a cap of 10 and raw "07911 1234567" (starts with "0",
 * so the cap is 11) truncates to "07911123456".
 */
package app.phoneinput

import app.money.PhoneNumberFormat
import phone.PhoneNumberDefinition
import phone.Region
import java.util.regex.Pattern

class PhoneNumberFormatter {

    fun formatPhone(phone: String, region: Region): String {
        return PhoneNumberDefinition.definitionsByCountry[region]?.let {
            var max = it.range.second
            val digits = nonDigitPattern.replace(phone, "")
            //A leading zero allows one more digit
            if (phone.startsWith("0")) {
                max++
            }
            val truncated = if (digits.length > max) digits.take(max) else digits
            val pattern = PhoneNumberFormat.pattern(region, truncated, it)
            val p = Pattern.compile(pattern)

            // Only the first match gets a trailing space, and removeSuffix drops it when that
            // match ends the string.
            p.matcher(truncated).replaceFirst("$0 ").removeSuffix(" ")
        } ?: ""
    }

    companion object {
        private val nonDigitPattern = Regex("\\D")
    }

}
