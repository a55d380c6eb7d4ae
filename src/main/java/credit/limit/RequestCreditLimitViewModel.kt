/*
 * Gathers the inputs for a credit-limit request. setupCLMProcess runs on mainScope, reads the
 * token, the latest customer, the loaded account and the limitService string, then posts them
 * together as one Triple to resultLiveData. fetchToken supplies the refresh that the inherited
 * timer calls.
 */
package credit.limit

import app.auth2.AuthChecker
import app.customer.LatestSource
import app.customer.StatementSource
import com.google.gson.JsonPrimitive
import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import kotlinx.coroutines.launch
import licenses.StringSupplier

class RequestCreditLimitViewModel(
    private val tokenService: AuthChecker,
    private val accountService: StatementSource,
    private val customerService: LatestSource,
    private val limitService: StringSupplier,
    analyticsTracker: DispatcherProvider
) : AccessTokenViewModel(analyticsTracker) {

    val resultLiveData = ChatStateLiveData<Triple<String, String, Map<String, JsonPrimitive>>>()
    var finishOnBack = false

    override suspend fun fetchToken(): String? {
        tokenService.isAuthorized()
        return tokenService.getToken()
    }


    fun setupCLMProcess() {
        mainScope.launch {
            tokenService.isAuthorized()
            val accessToken = tokenService.getToken()
            // A missing customer or account becomes -1L, so both ids are always present in the
            // map.
            val customerId = customerService.getLatest()?.id ?: -1L
            val accountId = accountService.load()?.id ?: -1L
            val feature = limitService.get()

            // A null token is posted as an empty string, and the ids are sent as string
            // primitives: for example, customerId 42 becomes JsonPrimitive("42").
            resultLiveData.postValue(
                Triple(accessToken ?: "", feature, mapOf(
                    "customerId" to JsonPrimitive("$customerId"),
                    "accountId" to JsonPrimitive("$accountId")
                ))
            )
        }
    }

}
