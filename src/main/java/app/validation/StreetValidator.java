/*
 * Checks that a street entry is not empty and returns a CardItem with the street hint on success
 * or the error text otherwise.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class StreetValidator implements Validator<String> {
    public final Context context;

    public StreetValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateStreet(str);
    }

    public final CardItem validateStreet(String street) {
        // Any non-empty string passes, including spaces only. The input must be non-null, since
        // length() is called on it.
        return street.length() > 0 ? new CardItem(true, this.context.getString(R.string.update_address_manually_street_hint)) : new CardItem(false, this.context.getString(R.string.update_address_manually_street_hint_error));
    }
}
