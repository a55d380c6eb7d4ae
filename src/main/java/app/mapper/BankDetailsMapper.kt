/*
 * Converts between the stored bank-details record and DirectDebit.BankDetails, copying account
 * holder, account number and sort code unchanged in both directions.
 */
package app.mapper

import app.account.model.DirectDebit
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.DirectDebitBankDetailsDTO
import realm.mapping.RealmMapper

class BankDetailsMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        // Any other record type fails here with a ClassCastException.
        val dto = realmObject as DirectDebitBankDetailsDTO
        return DirectDebit.BankDetails(dto.accountHolder, dto.accountNumber, dto.sortCode)
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as DirectDebit.BankDetails
        return DirectDebitBankDetailsDTO(obj.accountHolder, obj.accountNumber, obj.sortCode)
    }
}
