/*
 * Updates a CustomerAddress through AccountApi by running an UpdateAddressCall through the
 * runner's execute. It returns the address the call yields, or the suspension marker.
 */
package app.api.impl;

import app.auth3.AddressService;
import dispatch.AsyncRunner;
import customer.CustomerAddress;
import kotlin.coroutines.Continuation;
import app.network.service.AccountApi;

public final class TransactionSearchImpl implements AddressService {
    public final AccountApi service;
    public final AsyncRunner runner;

    public TransactionSearchImpl(AccountApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.AddressService
    public Object updateAddress(CustomerAddress customerAddress, Continuation<? super CustomerAddress> continuation) {
        // The call gets the service directly, not this object, and a new one is made per run.
        return this.runner.execute(c -> new UpdateAddressCall(this.service, customerAddress).run(c), continuation);
    }
}
