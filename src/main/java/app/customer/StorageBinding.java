/*
 * Holds a card action handler and a latest-customer source together, both fixed at construction.
 */
package app.customer;

import app.card.action.CardActionHandler;

public final class StorageBinding {
    public final CardActionHandler store;
    public final LatestSource source;

    public StorageBinding(CardActionHandler store, LatestSource source) {
        this.store = store;
        this.source = source;
    }
}
