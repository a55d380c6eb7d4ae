package app.money

import phone.PhoneNumberDefinition
import phone.Region

/**
 * Writes phone numbers for the screens (UI: the country prefix, then the national number in two
 * groups) and for the back end (INTERNAL: the prefix and the digits, no spaces). A national
 * number's leading zero is dropped once a country prefix stands before it.
 */
object PhoneNumberFormat {

    enum class Mode { UI, INTERNAL }

    fun format(value: String, mode: Mode): String {
        val plain = value.filter { it.isDigit() || it == '+' }
        val definition = PhoneNumberDefinition.definitionsByCountry.values
            .filter { plain.startsWith(it.prefix) }
            .maxByOrNull { it.prefix.length }
            ?: return plain
        val national = plain.removePrefix(definition.prefix).filter { it.isDigit() }.removePrefix("0")
        return when (mode) {
            Mode.INTERNAL -> definition.prefix + national
            Mode.UI -> {
                val region = PhoneNumberDefinition.definitionsByCountry.entries.first { it.value == definition }.key
                val grouped = Regex(pattern(region, national, definition)).replaceFirst(national, "$0 ").removeSuffix(" ")
                "${definition.prefix} $grouped"
            }
        }
    }

    /**
     * The regular expression of a national number's first group: four digits in the UK, three
     * elsewhere, one more when the number still starts with its zero.
     */
    fun pattern(region: Region, digits: String, definition: PhoneNumberDefinition): String {
        val group = (if (region == Region.ENGLAND) 4 else 3) + (if (digits.startsWith("0")) 1 else 0)
        return "^\\d{" + minOf(group, definition.range.second) + "}"
    }
}
