/*
 * Realm-persisted pair of value and type strings, with no primary key.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class CriterionDTO(
        var value: String = "",
        var type: String = "") : RealmModel
