/*
 * Holds a dial prefix, a pair of lower and upper bounds and a two-letter code for each supported
 * Region, looked up through definitionsByCountry.
 */
package phone

data class PhoneNumberDefinition(
    val prefix: String,
    val range: Pair<Int, Int>,
    val locale: String
) {
    companion object {
        /**
         * The two bounds are equal for most regions; only Germany (10 to 11) and Italy (9 to 10)
         * allow two values. England is listed under the code UK.
         */
        val definitionsByCountry = hashMapOf(
            Region.ENGLAND to PhoneNumberDefinition("+44", 10 to 10, "UK"),
            Region.IRELAND to PhoneNumberDefinition("+353", 9 to 9, "IE"),
            Region.AUSTRALIA to PhoneNumberDefinition("+61", 9 to 9, "AU"),
            Region.CYPRUS to PhoneNumberDefinition("+357", 8 to 8, "CY"),
            Region.FRANCE to PhoneNumberDefinition("+33", 9 to 9, "FR"),
            Region.GERMANY to PhoneNumberDefinition("+49", 10 to 11, "DE"),
            Region.ITALY to PhoneNumberDefinition("+39", 9 to 10, "IT"),
            Region.MALTA to PhoneNumberDefinition("+356", 8 to 8, "MT"),
            Region.PORTUGAL to PhoneNumberDefinition("+351", 9 to 9, "PT"),
            Region.SPAIN to PhoneNumberDefinition("+34", 9 to 9, "ES"),
            Region.SWEDEN to PhoneNumberDefinition("+46", 9 to 9, "SE"),
            Region.SWITZERLAND to PhoneNumberDefinition("+41", 9 to 9, "CH")
        )
    }
}
