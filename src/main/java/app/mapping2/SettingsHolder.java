/*
 * Holds one PendingTransactionSaver, given at construction, in its public final source field.
 */
package app.mapping2;

import domain.PendingTransactionSaver;

public final class SettingsHolder {
    public final PendingTransactionSaver source;

    public SettingsHolder(PendingTransactionSaver pendingTransactionSaver) {
        this.source = pendingTransactionSaver;
    }
}
