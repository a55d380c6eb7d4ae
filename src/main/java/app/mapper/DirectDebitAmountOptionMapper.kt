/*
 * Converts a direct debit amount option between DirectDebitAmountOptionDTO and
 * DirectDebit.AmountOption, copying amountOption and fixedAmount positionally in both directions.
 * Each method casts its argument first, so another type throws ClassCastException.
 */
package app.mapper

import app.account.model.DirectDebit
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.DirectDebitAmountOptionDTO
import realm.mapping.RealmMapper

class DirectDebitAmountOptionMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as DirectDebitAmountOptionDTO)

        return DirectDebit.AmountOption(
            dto.amountOption,
            dto.fixedAmount
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as DirectDebit.AmountOption
        return DirectDebitAmountOptionDTO(
            domainObject.amountOption,
            domainObject.fixedAmount
        )
    }
}
