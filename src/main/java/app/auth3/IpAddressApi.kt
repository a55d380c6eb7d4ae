package app.auth3

import app.account.model.IPAddress

/**
 * The device's public IP address.
 */
interface IpAddressApi {
    suspend fun fetchIPAddress(): IPAddress
}
