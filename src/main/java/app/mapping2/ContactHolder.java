/*
 * Holds one PendingTransactionSaver, given at construction, in its public final source field.
 */
package app.mapping2;

import domain.PendingTransactionSaver;

public final class ContactHolder {
    public final PendingTransactionSaver source;

    public ContactHolder(PendingTransactionSaver pendingTransactionSaver) {
        this.source = pendingTransactionSaver;
    }
}
