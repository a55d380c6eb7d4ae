/*
 * Requests Google Wallet provisioning data for a device and wallet account. It builds a request
 * body and sends it through OnboardingAuthApi, with the call run by the injected AsyncRunner.
 */
package app.api.impl

import app.account.model.GoogleWalletProvisioningData
import app.auth3.GoogleWalletApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import app.network.service.OnboardingAuthApi

class GoogleWalletApiImpl(
    private val api: OnboardingAuthApi,
    private val contextRunner: AsyncRunner
) : GoogleWalletApi {

    override suspend fun getGoogleWalletProvisioningData(
        deviceId: String,
        walletAccountId: String
    ): GoogleWalletProvisioningData = contextRunner.execute {
        api.addCardToGoogleWallet(
            GoogleWalletProvisioningDataRequest(
                deviceId = deviceId,
                activeWalletId = walletAccountId
            )
        )
    }

    /**
     * Gson writes activeWalletId under the JSON key walletAccountId, so renaming the Kotlin
     * property leaves the wire name unchanged.
     */
    data class GoogleWalletProvisioningDataRequest(
        @SerializedName("deviceId")
        private val deviceId: String,
        @SerializedName("walletAccountId")
        private val activeWalletId: String
    )
}
