package app.mapper

import app.account.model.DirectDebit
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.DirectDebitAmountOptionDTO
import realm.mapping.RealmMapper

/**
 * Copies amountOption and fixedAmount unchanged in both directions. Nothing here ties fixedAmount
 * to the chosen option.
 */
class DirectDebitAmountOptionMapper: RealmMapper {
    override fun toEntity(realmObject: y0_2): Any {
        val dto = (realmObject as DirectDebitAmountOptionDTO)

        return DirectDebit.AmountOption(
            dto.amountOption,
            dto.fixedAmount
        )
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val domainObject = entity as DirectDebit.AmountOption
        return DirectDebitAmountOptionDTO(
            domainObject.amountOption,
            domainObject.fixedAmount
        )
    }
}
