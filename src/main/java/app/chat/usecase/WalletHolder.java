/*
 * Holds an AccountStore in a public final field that is set at construction.
 */
package app.chat.usecase;

import app.auth3.AccountStore;

public final class WalletHolder {

    public final AccountStore store;

    public WalletHolder(AccountStore store) {
        this.store = store;
    }
}
