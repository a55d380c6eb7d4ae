/*
 * Checks that an account holder name is not empty and returns a CardItem whose text comes from the
 * context's string resources.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class AccountHolderNameValidator implements Validator<String> {
    public final Context context;

    public AccountHolderNameValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateAccountHolderName(str);
    }

    public final CardItem validateAccountHolderName(String accountHolderName) {
        // Only the length is tested, so a name made only of spaces passes. On success the item
        // carries the field's hint text, not the shared valid item.
        return accountHolderName.length() == 0 ? new CardItem(false, this.context.getString(R.string.update_direct_debit_hint_account_holder_name_error)) : new CardItem(true, this.context.getString(R.string.update_direct_debit_hint_account_holder_name));
    }
}
