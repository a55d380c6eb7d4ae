/*
 * Holds an AccountStore in a public final field that is set at construction.
 */
package app.chat.usecase;

import app.auth3.AccountStore;

public final class ProfileHolder {

    public final AccountStore store;

    public ProfileHolder(AccountStore store) {
        this.store = store;
    }
}
