package app.auth3

import app.account.model.GoogleWalletProvisioningData

/**
 * The data to add the card to the wallet of a device.
 */
interface GoogleWalletApi {
    suspend fun getGoogleWalletProvisioningData(deviceId: String, walletAccountId: String): GoogleWalletProvisioningData
}
