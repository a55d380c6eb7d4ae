/*
 * Adapts IpAddressApi to SuspendLoader. The load method hands its continuation straight to the
 * API's suspending call, so the result or the suspension comes from the API unchanged.
 */
package ipaddress;

import app.account.model.IPAddress;
import app.auth3.IpAddressApi;
import app.loading.SuspendLoader;

import kotlin.coroutines.Continuation;

/**
 * Loads the device's public IP address through IpAddressApi.
 */
public final class IpAddressLoader implements SuspendLoader {
    private final IpAddressApi api;

    public IpAddressLoader(IpAddressApi api) {
        this.api = api;
    }

    @Override
    public Object load(Continuation<? super IPAddress> continuation) {
        return api.fetchIPAddress(continuation);
    }
}
