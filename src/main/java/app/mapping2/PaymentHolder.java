package app.mapping2;

import app.pending.PendingTransactionSaver;

/**
 * Carries one PendingTransactionSaver, set once in the constructor.
 */
public final class PaymentHolder {
    public final PendingTransactionSaver source;

    public PaymentHolder(PendingTransactionSaver pendingTransactionSaver) {
        this.source = pendingTransactionSaver;
    }
}
