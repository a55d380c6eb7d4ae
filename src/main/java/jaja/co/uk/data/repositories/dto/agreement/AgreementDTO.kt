/*
 * Realm record for an agreement that owns lists of DallaBexDTO entries and AgreementParamDTO
 * parameters. Defaults on every parameter give Realm its no-argument constructor.
 */
package jaja.co.uk.data.repositories.dto.agreement

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class AgreementDTO(
    id: Long = 0,
    agreementDocs: RealmList<DallaBexDTO> = RealmList(),
    agreementParams: RealmList<AgreementParamDTO> = RealmList(),
    billingDay: Int = 0,
    customerId: Long = 0L,
    dateClosed: Date? = null,
    dateOpened: Date = Date(),
    extId: String? = null,
    productId: Long = 0,
    status: String? = null,
    type: String? = null
) : RealmModel {

    /**
     * Realm enforces uniqueness on this key, so two agreements cannot share an id within one
     * Realm.
     */
    @PrimaryKey var id: Long = id
    /**
     * Defaults to a new unmanaged RealmList, so an agreement built without documents has an empty
     * list, never null.
     */
    var agreementDocs: RealmList<DallaBexDTO> = agreementDocs
    var agreementParams: RealmList<AgreementParamDTO> = agreementParams
    var billingDay: Int = billingDay
    var customerId: Long = customerId
    var dateClosed: Date? = dateClosed
    var dateOpened: Date = dateOpened
    var extId: String? = extId
    var productId: Long = productId
    var status: String? = status
    var type: String? = type

    companion object {
        const val PRIMARY_KEY = "id"
        const val TYPE = "type"
    }
}
