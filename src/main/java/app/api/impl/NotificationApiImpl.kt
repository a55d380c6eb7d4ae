/*
 * Serves notification preferences as a parameter repository. Each fetch runs a lambda on the async
 * runner, and that lambda reads the params map from the account API.
 */
package app.api.impl

import agreement.AgreementParam
import app.auth3.ParamRepository
import app.network.service.AccountApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName

class NotificationApiImpl(val api: AccountApi, private val dispatcher: AsyncRunner) : ParamRepository {

    data class NotificationPreferences(@SerializedName("params") val params: Map<String, List<AgreementParam>>)

    override suspend fun fetchPreferences() = dispatcher.execute(NotificationPreferencesLambda(this))
}
