package app.api.impl;

import app.auth3.DirectDebitApi;
import concurrency.TokenStore;
import kotlin.coroutines.Continuation;
import service.PartnerApi;

/**
 * Unlike its siblings, this runs through TokenStore.execute rather than AsyncRunner.run, though
 * the field is still named runner.
 */
public final class DeviceImpl implements DirectDebitApi {
    public final PartnerApi service;
    public final TokenStore runner;

    public DeviceImpl(PartnerApi service, TokenStore runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.DirectDebitApi
    public Object registerDevice(String str, String str2, Continuation<Object> continuation) {
        return this.runner.execute(new PartnerProfileDetailLambda(this, str, str2, null), continuation);
    }

    /**
     * listDevices passes no arguments to the block besides this instance.
     */
    @Override // app.auth3.DirectDebitApi
    public Object listDevices(Continuation<Object> continuation) {
        return this.runner.execute(new PartnerProfileLambda(this, null), continuation);
    }
}
