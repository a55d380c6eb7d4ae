package agreement.cardactivity

import agreement.AgreementParam
import kotlinx.coroutines.flow.Flow

/**
 * The params of the customer's credit card agreement: read one, watch one, change one.
 */
interface AgreementParamsInteractor {

    suspend fun updateParam(param: AgreementParam, value: String): List<AgreementParam>

    suspend fun findParam(paramName: String): AgreementParam?

    fun getParam(paramName: String): Flow<AgreementParam?>
}
