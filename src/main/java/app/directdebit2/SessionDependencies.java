/*
 * Groups three collaborators under one object: a DelayProvider kept as api, a Clock kept as
 * authProvider and a NextRepaymentDataSource kept as storage. Each is set once in the constructor.
 */
package app.directdebit2;

import app.auth3.DelayProvider;

import datasource.NextRepaymentDataSource;

import app.session.Clock;

public final class SessionDependencies {
    public final DelayProvider api;
    public final Clock authProvider;
    public final NextRepaymentDataSource storage;

    public SessionDependencies(DelayProvider delayProvider, Clock clock, NextRepaymentDataSource nextRepaymentDataSource) {
        this.api = delayProvider;
        this.authProvider = clock;
        this.storage = nextRepaymentDataSource;
    }
}
