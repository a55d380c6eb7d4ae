/*
 * Fixed list of cardholder titles, each tied to the Android string resource that supplies its
 * label.
 */
package app.cardholder;

import jaja.asda.co.uk.R;

public enum CardholderTitle {
    MR(R.string.add_cardholder_form_mr),
    MRS(R.string.add_cardholder_form_mrs),
    MS(R.string.add_cardholder_form_ms),
    MISS(R.string.add_cardholder_form_miss),
    MX(R.string.add_cardholder_form_mx),
    DR(R.string.add_cardholder_form_dr),
    OTHER(R.string.add_cardholder_form_other);

    /**
     * An R.string resource id, not display text; resolve it through Android Resources before
     * showing it.
     */
    private final int title;
    private static final kotlin.enums.EnumEntries<CardholderTitle> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CardholderTitle(int title) {
        this.title = title;
    }

    public final int getTitle() {
        return this.title;
    }
}
