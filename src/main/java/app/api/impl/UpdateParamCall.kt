/*
 * Changes one agreement parameter on an account by copying its id, category, name and value into
 * an UpdateParamBody, then returns the params of the response.
 */
package app.api.impl

import agreement.AgreementParam
import app.network.service.AccountApi
import app.api.impl.UpdateParamApiImpl.UpdateParamBody

internal class UpdateParamCall(
    private val api: AccountApi,
    private val accountId: Long,
    private val paramChange: AgreementParam,
) {

    suspend fun run() =
        api.updateParam(
            UpdateParamBody(
                accountId,
                paramChange.id,
                paramChange.category,
                paramChange.paramName,
                paramChange.paramValue ?: "OFF"
            )
        ).params

}
