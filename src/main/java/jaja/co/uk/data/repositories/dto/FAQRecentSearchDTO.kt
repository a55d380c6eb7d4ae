/*
 * Realm record of one FAQ search query, keyed by a string id, with updatedAt defaulting to the
 * construction time.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class FAQRecentSearchDTO constructor(
    @PrimaryKey var id: String = "",
    var query: String = "",
    var updatedAt: Date = Date()
) : RealmModel {

    companion object {
        const val PRIMARY_KEY = "id"
        const val QUERY = "query"
    }
}
