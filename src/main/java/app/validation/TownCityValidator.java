/*
 * Checks that a town or city entry is not empty and returns a CardItem with the field hint on
 * success or the error text otherwise.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class TownCityValidator implements Validator<String> {
    public final Context context;

    public TownCityValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateTownCity(str);
    }

    public final CardItem validateTownCity(String townCity) {
        // Only the length is tested, so whitespace passes. The input must be non-null, because
        // length() is called on it directly.
        return townCity.length() > 0 ? new CardItem(true, this.context.getString(R.string.update_address_manually_town_city_hint)) : new CardItem(false, this.context.getString(R.string.update_address_manually_town_city_hint_error));
    }
}
