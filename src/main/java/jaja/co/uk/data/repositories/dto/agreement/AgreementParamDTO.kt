/*
 * Realm-stored agreement parameter, a category/name/value record keyed by id; every property has a
 * default, so Kotlin generates the no-argument constructor Realm requires.
 */
package jaja.co.uk.data.repositories.dto.agreement

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AgreementParamDTO(
    @PrimaryKey var id: Long = 0,
    var category: String = "",
    var paramName: String = "",
    var paramValue: String = "",
    var displayCategory: String? = ""
): RealmModel {
    companion object {
        /**
         * Property name string for Realm queries on the primary key; it must match the id
         * property.
         */
        const val FIELD_ID = "id"
    }
}
