/*
 * Checks a sort code by length and returns a CardItem with an error or hint string from the
 * context.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class SortCodeValidator implements Validator<String> {
    public final Context context;

    public SortCodeValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateSortCode(str);
    }

    public final CardItem validateSortCode(String sortCode) {
        // Empty input gets the required error. Otherwise the string must be exactly 8 characters
        // with separators counted, so six bare digits fail with the format error.
        return sortCode.length() == 0 ? new CardItem(false, this.context.getString(R.string.update_direct_debit_hint_sort_code_error_required)) : sortCode.length() != 8 ? new CardItem(false, this.context.getString(R.string.update_direct_debit_hint_sort_code_error)) : new CardItem(true, this.context.getString(R.string.update_direct_debit_hint_sort_code));
    }
}
