/*
 * Realm record used as the element type of AgreementDTO.agreementDocs, holding a date, type,
 * optional URL, UUID, content type and display sequence.
 */
package jaja.co.uk.data.repositories.dto.agreement

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DallaBexDTO(
    id: Long = 0L,
    date: Date = Date(),
    url: String? = null,
    type: String = "",
    uuid: String? = null,
    contentType: String? = null,
    displaySequence: String? = null
) : RealmModel {

    var id: Long = id
    /**
     * Defaults to the time of construction when no date is passed.
     */
    var date: Date = date
    var url: String? = url
    var type: String = type
    var uuid: String? = uuid
    var contentType: String? = contentType
    var displaySequence: String? = displaySequence

    companion object {
        const val PRIMARY_KEY = "id"
    }
}
