/*
 * Holds one PendingTransactionSaver, given at construction, in its public final source field.
 */
package app.mapping2;

import domain.PendingTransactionSaver;

public final class PaymentHolder {
    public final PendingTransactionSaver source;

    public PaymentHolder(PendingTransactionSaver pendingTransactionSaver) {
        this.source = pendingTransactionSaver;
    }
}
