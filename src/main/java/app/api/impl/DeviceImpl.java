/*
 * Returns a UserProfile either for two given strings or with no arguments. Each call builds a
 * block from this object and the arguments and runs it through the runner's execute. The class
 * keeps only its two final fields, so calls share no mutable state.
 */
package app.api.impl;

import app.auth3.DirectDebitApi;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.account.model.UserProfile;
import app.network.service.RetailPartnerApi;

/**
 * The partner (SSO) profile through the retail partner's adapter service, run by the AsyncRunner.
 */
public final class DeviceImpl implements DirectDebitApi {
    public final RetailPartnerApi service;
    public final AsyncRunner runner;

    public DeviceImpl(RetailPartnerApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.DirectDebitApi
    public Object fetchProfile(String str, String str2, Continuation<? super UserProfile> continuation) {
        // Both strings reach the block in the order they were received.
        return this.runner.execute(c -> new AsdaProfileDetailLambda(this, str, str2).invoke(c), continuation);
    }

    @Override // app.auth3.DirectDebitApi
    public Object fetchCurrentProfile(Continuation<? super UserProfile> continuation) {
        // Only this object is handed to the block, so the profile chosen does not depend on any
        // argument.
        return this.runner.execute(c -> new AsdaProfileLambda(this).invoke(c), continuation);
    }
}
