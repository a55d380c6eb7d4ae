/*
 * Records the version of one named service as a Realm model: major and minor numbers, a status
 * string and a nullable required flag. Each accessor pair reads or writes its property unchanged.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.jaja_co_uk_data_repositories_dto_ServiceVersionDTORealmProxyInterface

/**
 * The defaults give Realm its no-argument constructor. required is a Boolean? that starts as false
 * but can be set to null, so readers must handle true, false and null.
 */
@RealmClass
open class ServiceVersionDTO(
    var name: String = "",
    var required: Boolean? = false,
    var major: Int = 0,
    var minor: Int = 0,
    var status: String = ""
): RealmModel, jaja_co_uk_data_repositories_dto_ServiceVersionDTORealmProxyInterface{
    /**
     * Unlike the other models here, this key constant names the name field rather than an id.
     */
    companion object {
        const val PRIMARY_KEY = "name"
    }

    override fun `realmGet$major`(): Int {
        return major
    }

    override fun `realmGet$minor`(): Int {
        return minor
    }

    override fun `realmGet$name`(): String {
        return name
    }

    override fun `realmGet$required`(): Boolean? {
        return required
    }

    override fun `realmGet$status`(): String {
        return status
    }

    override fun `realmSet$major`(value: Int) {
        major = value
    }

    override fun `realmSet$minor`(value: Int) {
        minor = value
    }

    override fun `realmSet$name`(value: String) {
        name = value
    }

    override fun `realmSet$required`(value: Boolean?) {
        required = value
    }

    override fun `realmSet$status`(value: String) {
        status = value
    }
}
