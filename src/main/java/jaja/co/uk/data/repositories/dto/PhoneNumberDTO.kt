/*
 * Stores a phone number as a Realm model in two nullable strings, a country code and the number
 * itself. Each get/set accessor reads or writes its property unchanged.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.jaja_co_uk_data_repositories_dto_PhoneNumberDTORealmProxyInterface

@RealmClass
open class PhoneNumberDTO(
    var countryCode: String? = "",
    var number: String? = "",
) :
    RealmModel, jaja_co_uk_data_repositories_dto_PhoneNumberDTORealmProxyInterface {

    override fun `realmGet$countryCode`(): String? {
        return countryCode
    }

    override fun `realmGet$number`(): String? {
        return number
    }

    override fun `realmSet$countryCode`(value: String?) {
        countryCode = value
    }

    override fun `realmSet$number`(value: String?) {
        number = value
    }
}
