/*
 * Holds a StatementSource reference and nests an enum of agreement kinds, each carrying a fixed
 * human-readable label that getValue returns.
 */
package agreements;

import app.customer.StatementSource;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class AgreementHolder {

    public final StatementSource source;

    public AgreementHolder(StatementSource source) {
        this.source = source;
    }

    public enum AgreementType {
        CREDIT_CARD("Credit Card agreement"),
        CASHBACK("Cashback agreement");

        private final String value;

        AgreementType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Built once from values(), so this entries list follows declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
