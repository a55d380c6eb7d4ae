/*
 * Holds an address's flat, building number and building name as strings.
 */
package app.validation

data class AddressHouseInput(
    val flat: String,
    val buildingNumber: String,
    val buildingName: String,
)
