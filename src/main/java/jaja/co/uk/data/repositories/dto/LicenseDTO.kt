/*
 * Realm record for a license entry, keyed by id, with four required strings and a nullable source.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

@RealmClass
open class LicenseDTO(@PrimaryKey var id: String = "",@Required var lname: String= "",@Required var lfrom:String="",@Required var lexp:String="",@Required var lkey:String="",var lsource:String? = null): RealmModel {
    /**
     * These constants must match the property names they refer to.
     */
    companion object{
        const val PRIMARY_KEY = "id"
        const val FIELD_NAME = "lname"
        const val FIELD_SOURCE = "lsource"
    }
}
