/*
 * Groups three dependencies. The constructor parameter names differ from the fields: fetcher goes
 * to updater, api to cache and updater to store.
 */
package app.cashback2;

import app.card.action.CardActionHandler;
import dorrerio.AccountState;

public final class Repository {
    public final SuspendingToggle updater;
    public final CardActionHandler cache;
    public final AccountState store;

    public Repository(SuspendingToggle fetcher, CardActionHandler api, AccountState updater) {
        this.updater = fetcher;
        this.cache = api;
        this.store = updater;
    }
}
