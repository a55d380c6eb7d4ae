/*
 * Gets the client IP address by calling RootStatusApi's service-status endpoint inside the
 * injected AsyncRunner and returning its IPAddress.
 */
package app.api.impl

import app.account.model.IPAddress
import app.auth3.IpAddressApi
import dispatch.AsyncRunner
import app.network.service.RootStatusApi

class IPAddressAPIImpl(
    private val api: RootStatusApi,
    private val contextRunner: AsyncRunner
) : IpAddressApi {

    override suspend fun fetchIPAddress(): IPAddress =
        contextRunner.execute { api.getServiceStatus() }
}
