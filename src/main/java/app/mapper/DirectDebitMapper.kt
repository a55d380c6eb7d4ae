/*
 * Converts a whole direct-debit record to the DirectDebit model and back, rebuilding the nested
 * amount option and bank details inline with the same field-by-field copying BankDetailsMapper
 * uses. Both nested parts are nullable: a null on one side stays null on the other, while customer
 * id, status and creation time are copied as they are. Both methods cast their input, so a wrong
 * type throws ClassCastException.
 */
package app.mapper

import app.account.model.DirectDebit
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.DirectDebitAmountOptionDTO
import jaja.co.uk.data.repositories.dto.DirectDebitBankDetailsDTO
import jaja.co.uk.data.repositories.dto.DirectDebitDTO
import realm.mapping.RealmMapper

class DirectDebitMapper(
        private val bankDetailsMapper: BankDetailsMapper,
        private val amountOptionMapper: DirectDebitAmountOptionMapper
) : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as DirectDebitDTO
        // DirectDebit receives the amount option before the bank details, while the DTO below
        // receives them in the opposite order.
        return DirectDebit(
                dto.customerId,
                dto.amountOption?.let {  amountOption ->
                    DirectDebit.AmountOption(
                            amountOption.amountOption,
                            amountOption.fixedAmount
                    )
                },
                dto.bankDetails?.let {  bankDetails ->
                    DirectDebit.BankDetails(
                            bankDetails.accountHolder,
                            bankDetails.accountNumber,
                            bankDetails.sortCode
                    )
                },
                dto.status,
                dto.createTime
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as DirectDebit
        // Here bank details come second and the amount option third, the reverse of toEntity, so
        // the two argument lists cannot be matched up by position.
        return DirectDebitDTO(
                obj.customerId,
                obj.bankDetails?.let {  bankDetails ->
                    DirectDebitBankDetailsDTO(
                            bankDetails.accountHolder,
                            bankDetails.accountNumber,
                            bankDetails.sortCode
                    )
                },
                obj.amountOption?.let {  amountOption ->
                    DirectDebitAmountOptionDTO(
                            amountOption.amountOption,
                            amountOption.fixedAmount
                    )
                },
                obj.status,
                obj.createTime
        )
    }
}
