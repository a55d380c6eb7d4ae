/*
 * updateSettings builds a LoadRepaymentTransactionsSuspend block from this object and the id and
 * runs it with the runner's run method. The result is returned untouched, suspension marker
 * included.
 */
package app.api.impl;

import api.SettingsSource;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.TimelineApi;

public final class SettingsImpl implements SettingsSource {
    public final TimelineApi service;
    public final AsyncRunner runner;

    public SettingsImpl(TimelineApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.SettingsSource
    public Object updateSettings(long j, Continuation<Object> continuation) {
        return this.runner.run(new LoadRepaymentTransactionsSuspend(this, j, null), continuation);
    }
}
