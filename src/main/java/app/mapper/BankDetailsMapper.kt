package app.mapper

import app.account.model.DirectDebit
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.DirectDebitBankDetailsDTO
import realm.mapping.RealmMapper

class BankDetailsMapper : RealmMapper {
    /**
     * Throws ClassCastException unless given a DirectDebitBankDetailsDTO.
     */
    override fun toEntity(realmObject: y0_2): Any {
        val dto = realmObject as DirectDebitBankDetailsDTO
        return DirectDebit.BankDetails(dto.accountHolder, dto.accountNumber, dto.sortCode)
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val obj = entity as DirectDebit.BankDetails
        // The three fields are copied in the same order both ways.
        return DirectDebitBankDetailsDTO(obj.accountHolder, obj.accountNumber, obj.sortCode)
    }
}
