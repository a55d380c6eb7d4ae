/*
 * Holds one PendingTransactionSaver, given at construction, in its public final source field.
 */
package app.mapping2;

import domain.PendingTransactionSaver;

public final class AccountHolder {
    public final PendingTransactionSaver source;

    public AccountHolder(PendingTransactionSaver pendingTransactionSaver) {
        this.source = pendingTransactionSaver;
    }
}
