/*
 * Checks a direct debit account number by length and returns a CardItem holding an error or hint
 * string from the context.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class AccountNumberValidator implements Validator<String> {
    public final Context context;

    public AccountNumberValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateAccountNumber(str);
    }

    public final CardItem validateAccountNumber(String accountNumber) {
        // Empty input gets the required error, and any length other than exactly 8 characters gets
        // the format error, so "1234567" fails. No digit check is made.
        return accountNumber.length() == 0 ? new CardItem(false, this.context.getString(R.string.update_direct_debit_hint_acc_number_error_required)) : accountNumber.length() != 8 ? new CardItem(false, this.context.getString(R.string.update_direct_debit_hint_acc_number_error)) : new CardItem(true, this.context.getString(R.string.update_direct_debit_hint_account_number));
    }
}
